/*
 * Runs a transform on a mutable copy of the given preferences and returns that copy.
 */
package app.prefs.store

import java.util.Collections

@Suppress("LocalVariableName")
class CopyPreferencesCoroutine(private val function: suspend (Preferences) -> Preferences) :
    SuspendLambda<Preferences>(2) {
    override suspend operator fun invoke(preferences: Preferences): Preferences {
        // The input must be MutablePreferences or this cast throws; its entries are copied into a
        // new insertion-ordered map.
        val map = LinkedHashMap(Collections.unmodifiableMap((preferences as MutablePreferences).preferencesMap))
        val mutablePreferences = MutablePreferences(map, false)
        // The transform works on the copy; the copy itself is returned
        function.invoke(mutablePreferences)
        return mutablePreferences
    }
}
