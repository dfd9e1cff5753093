/*
 * Runs a request queue, made of a cache dispatcher thread and network dispatcher threads, against
 * an in-memory cache and a fake network. Requests are added one at a time and each delivery is
 * awaited, so the second request for the same URL is answered from the cache the first one filled.
 * The wait loop idles the main looper between sleeps so posted deliveries can run. Restarting the
 * queue must stop the old threads. The test then flags and interrupts the new threads so none
 * outlive it.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.internal.ads.BasicNetwork;
import com.google.android.gms.internal.ads.Request;
import com.google.android.gms.internal.ads.Cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestQueueTest {
    /**
     * Records each body as text, and each error as "error " plus its message, in a list shared by
     * the test's requests, so the list order is the delivery order.
     */
    static final class Get extends Request {
        final List<String> got;

        Get(String url, List<String> got) {
            super(url);
            this.got = got;
        }

        @Override
        public void deliverResponse(byte[] body) {
            got.add(new String(body));
        }

        @Override
        public void deliverError(Exception error) {
            got.add("error " + error.getMessage());
        }
    }

    /**
     * Polls up to 2000 times at 10 ms (about 20 s), then asserts the exact count, so an extra
     * delivery fails as well as a missing one.
     */
    static void awaitDeliveries(List<String> got, int count) throws InterruptedException {
        for (int i = 0; i < 2000 && got.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, got.size());
    }

    @Test
    public void queueStartsAnswersFromNetworkThenCacheAndStopsItsThreads() throws Exception {
        // Synchronised because performRequest runs on network dispatcher threads while the test
        // thread reads the list.
        List<String> fetched = Collections.synchronizedList(new ArrayList<>());
        BasicNetwork network = new BasicNetwork() {
            @Override
            public byte[] performRequest(Request request) throws IOException {
                fetched.add(request.url);
                // This URL throws, and the error should reach deliverError as "error HTTP 404".
                if (request.url.equals("ads/missing")) {
                    throw new IOException("HTTP 404");
                }
                return ("body of " + request.url).getBytes();
            }
        };
        RequestQueue queue = new RequestQueue(new Cache(), network);
        queue.start();
        // The old dispatchers are captured before the restart so the test can check that they
        // stop.
        Thread cacheThread = (Thread) queue.cacheDispatcher;
        List<Thread> networkThreads = new ArrayList<>(Arrays.asList((Thread[]) queue.networkDispatchers));

        List<String> got = new ArrayList<>();
        Get first = new Get("ads/config", got);
        queue.add(first);
        awaitDeliveries(got, 1);
        Get second = new Get("ads/config", got);
        queue.add(second);
        awaitDeliveries(got, 2);
        Get missing = new Get("ads/missing", got);
        queue.add(missing);
        awaitDeliveries(got, 3);

        assertEquals(Arrays.asList("body of ads/config", "body of ads/config", "error HTTP 404"), got);
        // The network saw "ads/config" once; the second request was served from the cache and
        // never reached a network dispatcher.
        assertEquals(Arrays.asList("ads/config", "ads/missing"), fetched);
        assertSame(queue, first.requestQueue);
        // Sequence numbers are given out as 1, 2, 3 in the order requests were added.
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(first.sequence, second.sequence, missing.sequence));
        assertTrue(first.markers.containsAll(Arrays.asList("add-to-queue", "cache-miss", "network-http-complete", "post-response")));
        assertTrue(second.markers.contains("cache-hit"));
        assertFalse(second.markers.contains("network-queue-take"));
        assertTrue(missing.markers.contains("post-error"));

        // Starting again stops the running threads first.
        queue.start();
        // The old cache thread joins the old network threads in one list, and each must have died
        // within 5 s.
        networkThreads.add(cacheThread);
        for (Thread old : networkThreads) {
            old.join(5000);
            assertFalse(old.isAlive());
        }
        List<Thread> running = new ArrayList<>(Arrays.asList((Thread[]) queue.networkDispatchers));
        running.add((Thread) queue.cacheDispatcher);
        // The new threads are stopped by setting quit and interrupting, since the queue itself is
        // left running.
        for (Thread thread : running) {
            assertTrue(thread.isAlive());
            if (thread instanceof com.google.android.gms.internal.ads.CacheDispatcher) {
                ((com.google.android.gms.internal.ads.CacheDispatcher) thread).quit = true;
            } else {
                ((com.google.android.gms.internal.ads.NetworkDispatcher) thread).quit = true;
            }
            thread.interrupt();
        }
    }
}
