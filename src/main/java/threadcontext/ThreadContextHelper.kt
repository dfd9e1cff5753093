/*
 * Saves and restores the thread-local state of the ThreadContextElement entries in a coroutine
 * context. updateThreadContext returns an opaque old state, which is either a sentinel, a single
 * element's value or a ThreadContextState. restoreThreadContext must receive that same value with
 * the same context to undo the update.
 */
package threadcontext

import b3.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextHelper {
    val NO_THREAD_ELEMENTS = Symbol(4, "NO_THREAD_ELEMENTS")

    // Counts the thread context elements of a context
    val COUNT_ELEMENTS = { count: Int, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) count + 1 else count
    }

    // Picks the thread context element of a context
    val FIND_ELEMENT =
        { found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
            found ?: element as? ThreadContextElement<*>
        }

    // Collects the elements into the saved state
    val UPDATE_STATE = { state: ThreadContextState, element: CoroutineContext.Element ->
        state.append(element)
    }

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState is taken as a precomputed count or element; with null, the context
        // is folded to count its thread elements, e.g. two such elements plus a dispatcher give 2.
        val countOrElement = oldState ?: context.fold(0, COUNT_ELEMENTS)
        if (countOrElement == 0) return NO_THREAD_ELEMENTS
        // Anything other than a count is a single element
        if (countOrElement !is Int) {
            @Suppress("UNCHECKED_CAST")
            return (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
        // Every element of the context is passed to append, and the resulting state holds the
        // element and old-value pairs that restoreThreadContext walks.
        return context.fold(ThreadContextState(context, countOrElement), UPDATE_STATE)
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState !== NO_THREAD_ELEMENTS) {
            if (oldState !is ThreadContextState) {
                @Suppress("UNCHECKED_CAST")
                val element = context.fold(null, FIND_ELEMENT) as ThreadContextElement<Any?>
                element.restoreThreadContext(context, oldState)
                return
            }
            oldState.elements.forEach { (element, oldValue) ->
                element.restoreThreadContext(context, oldValue)
            }
        }
    }
}
