package app.prefs.store

/** A suspending function of one value of T; arity is the argument count its callers pass. */
abstract class SuspendLambda<T>(val arity: Int) {
    abstract suspend operator fun invoke(p: T): T
}
