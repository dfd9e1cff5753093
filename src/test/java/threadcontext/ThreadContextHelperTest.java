/*
 * Checks that ThreadContextHelper installs the thread-local values carried by a coroutine
 * context's elements. It must later restore whatever the thread held before, using the state
 * object that updateThreadContext returns.
 */
package threadcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

public class ThreadContextHelperTest {
    @Test
    public void installsTheContextsThreadValuesAndRestoresTheOldOnes() {
        ThreadLocal<String> user = new ThreadLocal<>();
        ThreadLocal<String> locale = new ThreadLocal<>();
        user.set("old user");
        // There are two elements, so the returned state must cover both values; locale had no
        // prior value and must come back as null.
        CoroutineContext context = ThreadContextElementKt.asContextElement(user, "alice")
                .plus(ThreadContextElementKt.asContextElement(locale, "fr"));

        Object state = ThreadContextHelper.INSTANCE.updateThreadContext(context, null);
        assertEquals("alice", user.get());
        assertEquals("fr", locale.get());

        ThreadContextHelper.INSTANCE.restoreThreadContext(context, state);
        assertEquals("old user", user.get());
        assertEquals(null, locale.get());
    }

    @Test
    public void aContextWithoutThreadElementsNeedsNothingRestored() {
        Object state = ThreadContextHelper.INSTANCE.updateThreadContext(EmptyCoroutineContext.INSTANCE, null);
        // With no thread elements the helper returns the shared NO_THREAD_ELEMENTS marker, and
        // restoring with it must not throw.
        assertSame(ThreadContextHelper.INSTANCE.getNO_THREAD_ELEMENTS(), state);
        ThreadContextHelper.INSTANCE.restoreThreadContext(EmptyCoroutineContext.INSTANCE, state);
    }
}
