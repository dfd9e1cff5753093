/*
 * Tests two suspending wrappers around a preferences transform. One copies its input before
 * handing it to the transform, so edits land on the copy. The other runs the transform and then
 * freezes whatever it returns. MutablePreferences is built from a map and a frozen flag, and
 * runBlocking runs each suspend call on the test thread.
 */
package app.prefs.store

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PreferencesCoroutinesTest {
    @Test
    fun copyThenTransformLeavesTheInputAlone() = runBlocking {
        // The input starts frozen; the copy comes back unfrozen, so the transform can write to its
        // map.
        val stored = MutablePreferences(linkedMapOf<Any, Any>("count" to 1), true)
        val edited = CopyPreferencesCoroutine { p ->
            (p as MutablePreferences).preferencesMap["count"] = 2
            p
        }.invoke(stored) as MutablePreferences
        assertNotSame(stored, edited)
        assertEquals(mapOf("count" to 2), edited.preferencesMap)
        assertEquals(mapOf("count" to 1), stored.preferencesMap)
        assertFalse(edited.frozen.get())
    }

    @Test
    fun transformThenFreeze() = runBlocking {
        val next = MutablePreferences(linkedMapOf<Any, Any>("on" to true), false)
        // The transform ignores its input and returns next, which goes in unfrozen and must come
        // back as the same object, now frozen.
        val result = MarkPreferencesCoroutine { next }.invoke(MutablePreferences(linkedMapOf(), true))
        assertSame(next, result)
        assertTrue(next.frozen.get())
    }
}
