package app.antitheft.ai

import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's delayed blocks: a suspend function of the coroutine scope (what launch takes)
 * whose body is invoke(). arity is the lambda's parameter count.
 */
abstract class SuspendLambda<T>(val arity: Int) : suspend (CoroutineScope) -> T {
    abstract suspend operator fun invoke(): T

    override suspend fun invoke(p1: CoroutineScope): T = invoke()
}
