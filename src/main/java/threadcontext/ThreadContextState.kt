package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread's old values of the ThreadContextElements that ThreadContextHelper installed for a
 * context, kept until they are restored.
 */
class ThreadContextState(val context: CoroutineContext, n: Int) {
    private val saved = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>(n)

    /** Installs a ThreadContextElement's value on this thread and keeps the value it replaced. */
    @Suppress("UNCHECKED_CAST")
    fun append(element: CoroutineContext.Element): ThreadContextState {
        if (element is ThreadContextElement<*>) {
            val installed = element as ThreadContextElement<Any?>
            saved.add(installed to installed.updateThreadContext(context))
        }
        return this
    }

    /** Each installed element with the value it replaced, the last installed first. */
    val elements: List<Pair<ThreadContextElement<Any?>, Any?>>
        get() = saved.asReversed()
}
