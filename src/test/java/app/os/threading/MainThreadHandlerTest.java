/*
 * Checks that the companion's createHandler builds a Handler on the given looper whose messages
 * are marked asynchronous. Sending a delayed message is enough to see the flag, because an
 * asynchronous Handler sets it on every message it enqueues.
 */
package app.os.threading;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainThreadHandlerTest {
    @Test
    public void createHandlerMakesAnAsyncHandlerOnTheLooper() {
        Handler handler = MainThreadHandler.Companion.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain();
        // The one-second delay keeps the message queued, since the looper is never idled.
        handler.sendMessageDelayed(message, 1000);
        assertTrue(message.isAsynchronous());
    }
}
