/*
 * Tests the event transport workers against a real SQLite store created by EventUploader. Before
 * each test, two events for the cct context are inserted. DatabaseQuery, EventUpdateTask and
 * SqliteRetryTask are run directly, and their effects are read back through single-value SQL
 * queries, the scheduler's pending map or captured callbacks. setOnline swaps the shadowed active
 * network so the retry task sees the device online or offline.
 */
package transport.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import model.TransportContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import concurrent.Completer;
import executor.SchedulingExecutor;
import logging.MissingNativeComponent;
import payload.StaticSessionData;
import storage.EventsTable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TransportContext cct = new TransportContext("cct", Priority.DEFAULT);
    private EventUploader database;
    private EventsTable store;

    @Before
    public void storeTwoEventsForCct() {
        database = new EventUploader(context);
        store = (EventsTable) database.eventStore;
        long now = System.currentTimeMillis();
        // Rows go in by raw SQL in column order: the context row has zeros in its last two
        // columns, and event 2 starts at 15 attempts, so one failed upload takes it to sixteen.
        store.getDatabase().execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, 0)");
        store.getDatabase().execSQL("INSERT INTO events VALUES (1, 1, 'billing', ?, 0), (2, 1, 'billing', ?, 15)", new Object[]{now, now});
    }

    private long query(String sql) {
        return DatabaseUtils.longForQuery(store.getDatabase(), sql, null);
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; the WIFI info built here is connected and marked
        // available.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void databaseQueryTellsOfPendingEventsAndLoadsTheirBatch() {
        // Mode 0 asks whether events are pending: true for DEFAULT, false for HIGHEST since only a
        // context with priority 0 was inserted; mode 1 returns the batch's ids, 1 and 2.
        assertEquals(Boolean.TRUE, new DatabaseQuery(database, cct, 0).execute());
        assertEquals(Boolean.FALSE, new DatabaseQuery(database, new TransportContext("cct", Priority.HIGHEST), 0).execute());
        assertEquals(Arrays.asList(1L, 2L), new DatabaseQuery(database, cct, 1).execute());
    }

    @Test
    public void aFailedUploadCountsAnAttemptDropsEventsPastSixteenAndSetsTheNextRequestTime() {
        long before = System.currentTimeMillis();
        // 30 000 ms is the backoff; since the task reads the clock itself, next_request_ms is
        // bounded by the time before and after the call, each plus 30 s.
        new EventUpdateTask(database, Arrays.asList(1L, 2L), cct, 30_000L).execute();
        assertEquals(1, query("SELECT num_attempts FROM events WHERE _id = 1"));
        // Event 2 goes from 15 to 16 attempts and is deleted, with one drop recorded for its log
        // source under the max-retries reason, while event 1 stays with one attempt.
        assertEquals(0, query("SELECT COUNT(*) FROM events WHERE _id = 2"));
        assertEquals(1, query("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'billing' AND reason = "
                + LogEventDropped.Reason.MAX_RETRIES_REACHED.getNumber()));
        long next = query("SELECT next_request_ms FROM transport_contexts WHERE _id = 1");
        assertTrue(next >= before + 30_000L && next <= System.currentTimeMillis() + 30_000L);
    }

    @Test
    public void scheduledWorkCompletesItsCompleter() throws Exception {
        // Real threads run the work here, so results are awaited with a 5 s timeout instead of
        // idling a looper.
        SchedulingExecutor executor = new SchedulingExecutor(Executors.newSingleThreadExecutor(), Executors.newSingleThreadScheduledExecutor());
        Completer result = new Completer();
        new EventUpdateTask(executor, (Callable) () -> 42, 10L, TimeUnit.MILLISECONDS, 1).schedule(result);
        assertEquals(42, result.get(5, TimeUnit.SECONDS));

        Completer failure = new Completer();
        // An exception thrown by the work reaches the completer, and get rethrows it as an
        // ExecutionException with the original as its cause.
        new EventUpdateTask(executor, (Runnable) () -> { throw new IllegalStateException(); }, 10L, TimeUnit.MILLISECONDS, 0).schedule(failure);
        try {
            failure.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void persistHandsTheNativeSessionToTheProvidedComponent() {
        // Slots for the four values log receives, in argument order.
        Object[] got = new Object[4];
        MissingNativeComponent component = new MissingNativeComponent() {
            @Override
            public void log(String sessionId, String generator, long startedAtSeconds, StaticSessionData data) {
                got[0] = sessionId; got[1] = generator; got[2] = startedAtSeconds; got[3] = data;
            }
        };
        StaticSessionData data = new StaticSessionData();
        // persist takes a supplier of the component and must hand it the stored session values
        // unchanged, the data object by identity.
        new EventUpdateTask("session-1", "generator", 1_700_000_000L, data, 2).persist(() -> component);
        assertEquals(Arrays.asList("session-1", "generator", 1_700_000_000L), Arrays.asList(got).subList(0, 3));
        assertSame(data, got[3]);
    }

    @Test
    public void offlineTheRetryIsRescheduledWithTheNextAttempt() {
        setOnline(false);
        boolean[] called = {false};
        // Offline, no upload happens: attempts stay at 0, the context is rescheduled under key
        // cct/DEFAULT with attempt 1 + 1 = 2, and the completion callback still runs.
        new SqliteRetryTask(database, cct, 1, () -> called[0] = true).run();
        assertEquals(Integer.valueOf(2), ((Uploader) database.scheduler).pending.get("cct/DEFAULT"));
        assertEquals(0, query("SELECT num_attempts FROM events WHERE _id = 1"));
        assertTrue(called[0]);
    }

    @Test
    public void onlineTheBatchIsUploadedAndItsFailureRecorded() {
        setOnline(true);
        boolean[] called = {false};
        // Online, the upload is tried and fails, so event 1 gets its first attempt; the reschedule
        // to attempt 2 and the callback match the offline case.
        new SqliteRetryTask(database, cct, 1, () -> called[0] = true).run();
        assertEquals(1, query("SELECT num_attempts FROM events WHERE _id = 1"));
        assertEquals(Integer.valueOf(2), ((Uploader) database.scheduler).pending.get("cct/DEFAULT"));
        assertTrue(called[0]);
    }
}
