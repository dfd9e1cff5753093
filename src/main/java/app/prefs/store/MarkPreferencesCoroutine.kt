package app.prefs.store

@Suppress("LocalVariableName")
class MarkPreferencesCoroutine(private val function: suspend (Preferences) -> Preferences) :
    SuspendLambda<Preferences>(2) {
    override suspend operator fun invoke(preferences: Preferences): Preferences {
        // The transformed result must be MutablePreferences, or the cast below throws; frozen is then
        // set to true.
        val transformed = function.invoke(preferences)
        (transformed as MutablePreferences).frozen.set(true)
        return transformed
    }
}
