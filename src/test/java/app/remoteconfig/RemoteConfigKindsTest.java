/*
 * Each test builds a RemoteConfigTask from a target object, an integer kind and one argument, then
 * calls the callback that kind answers to (onComplete, execute, onResponse or then) and checks the
 * effect on the target. Kind 0 finishes intent tasks on an IntentTaskCounter, kind 1 deletes
 * stored events by id and kind 3 fans one Response out to two listeners. Kind 2 adds dropped-event
 * counts when given an EventUploader and handles an opened realtime connection when given a
 * RealtimeConfigClient. Kinds 4 to 6 cover the fetch path: clearing the in-progress entry,
 * comparing fetched configs with the cache, and recording fetch status and time in ConfigMetadata.
 * The tests need Robolectric for SharedPreferences, SQLite and Android intents.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import a8.Response;
import a8.ResponseListener;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f8.IntentTaskCounter;
import f8.RequestDeduplicator;
import i8.FirebaseRemoteConfigException;
import i8.FirebaseRemoteConfigFetchThrottledException;
import j8.ConfigFetchHandler;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ads.nativead.ConfigCache;
import app.ads.nativead.ConfigFetcher;
import app.ads.nativead.ConfigMetadata;
import app.ads.nativead.FetchResponse;
import app.ads.nativead.RealtimeConfigClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import storage.EventsTable;
import transport.worker.EventUploader;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigKindsTest {
    /**
     * Each name opens its own private preferences store, so the fetch test and the realtime test
     * never read each other's metadata.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the first column of the first row, or -1 when the query yields no row. It reads
     * COUNT(*) results and also a single remaining _id. The try-with-resources closes the cursor
     * on every path.
     */
    static long count(SQLiteDatabase db, String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    @Test
    public void finishedIntentsDeletedEventsDroppedCountsAndFannedOutResponses() {
        IntentTaskCounter service = new IntentTaskCounter();
        // With two tasks running, the first completion leaves the service running and only the
        // second stops it, so each kind-0 completion takes one from the count and the stop comes
        // at zero.
        service.runningTasks = 2;
        Task done = Tasks.forResult(null);
        new RemoteConfigTask(service, 0, new Intent("push")).onComplete(done);
        assertFalse(service.stopped);
        new RemoteConfigTask(service, 0, new Intent("push")).onComplete(done);
        assertTrue(service.stopped);

        EventUploader database = new EventUploader(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = ((EventsTable) database.eventStore).getDatabase();
        // Rows 1 to 3 get only the columns the events table needs here. They share context 1 and
        // transport "cct".
        for (int i = 1; i <= 3; i++) {
            ContentValues event = new ContentValues();
            event.put("_id", i);
            event.put("context_id", 1);
            event.put("transport_name", "cct");
            event.put("timestamp_ms", 0);
            db.insert("events", null, event);
        }
        // Deleting ids 1 and 3 leaves one row, and reading its _id shows that row 2 is the
        // survivor.
        new RemoteConfigTask(database, 1, Arrays.asList(1L, 3L)).execute();
        assertEquals(1, count(db, "SELECT COUNT(*) FROM events"));
        assertEquals(2, count(db, "SELECT _id FROM events"));
        // An empty id list deletes nothing: the count stays at 1.
        new RemoteConfigTask(database, 1, Collections.emptyList()).execute();
        assertEquals(1, count(db, "SELECT COUNT(*) FROM events"));

        Map<String, Integer> dropped = Collections.singletonMap("cct", 2);
        // Two executions of 2 each give 4 in one row, so a second report for the same source and
        // reason adds to the stored count instead of replacing it.
        new RemoteConfigTask(database, 2, dropped).execute();
        new RemoteConfigTask(database, 2, dropped).execute();
        assertEquals(4, count(db, "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'cct' AND reason = "
                + LogEventDropped.Reason.INVALID_PAYLOD.getNumber()));

        List<Object> got = new ArrayList<>();
        Response response = new Response(200, "ok");
        // The first listener gets the Response object and the second gets its body. The list order
        // shows both are called, first to second.
        new RemoteConfigTask((ResponseListener) got::add, 3, (ResponseListener) r -> got.add(r.body)).onResponse(response);
        assertEquals(Arrays.asList(response, "ok"), got);
    }

    @Test
    public void fetchContinuationsDedupFetchAndRecordTheFetchStatus() throws Exception {
        RequestDeduplicator inProgress = new RequestDeduplicator();
        Task fetch = Tasks.forResult("configs");
        inProgress.put("fetch", fetch);
        // then hands back the same Task it was given and removes the "fetch" key from the
        // deduplicator.
        assertSame(fetch, new RemoteConfigTask(inProgress, 4, "fetch").then(fetch));
        assertNull(inProgress.get("fetch"));

        ConfigMetadata metadata = new ConfigMetadata(prefs("frc_metadata"));
        ConfigCache cache = new ConfigCache(Runnable::run);
        // Runnable::run runs each submitted job on the calling thread, so the returned Task is
        // already complete and getResult can be read at once. The single default key "ShowAds" is
        // what the fetch returns.
        ConfigFetchHandler handler = new ConfigFetchHandler(new ConfigFetcher(Runnable::run, cache, Collections.singletonMap("ShowAds", "true")), metadata);
        // With nothing cached, the fetch reports BACKEND_UPDATES_FETCHED and carries the default
        // "ShowAds" value.
        FetchResponse first = (FetchResponse) ((Task) new RemoteConfigTask(handler, 5, new HashMap<>()).then(Tasks.forResult(null))).getResult();
        assertEquals(FetchResponse.BACKEND_UPDATES_FETCHED, first.status);
        assertEquals("true", first.configs.configs.get("ShowAds"));
        // Once the cache holds the configs just fetched, the same fetch finds nothing new and
        // reports BACKEND_HAS_NO_UPDATES.
        cache.current = first.configs;
        FetchResponse second = (FetchResponse) ((Task) new RemoteConfigTask(handler, 5, new HashMap<>()).then(Tasks.forResult(first.configs))).getResult();
        assertEquals(FetchResponse.BACKEND_HAS_NO_UPDATES, second.status);

        // Kind 6 records the outcome. A successful result stores status -1 and the Date's millis
        // (1234 here). A throttled exception stores 2, and any other FirebaseRemoteConfigException
        // stores 1.
        new RemoteConfigTask(handler, 6, new Date(1234L)).then(Tasks.forResult(second));
        assertEquals(-1, metadata.preferences.getInt("last_fetch_status", 0));
        assertEquals(1234L, metadata.preferences.getLong("last_fetch_time_in_millis", 0L));
        new RemoteConfigTask(handler, 6, new Date()).then(Tasks.forException(new FirebaseRemoteConfigFetchThrottledException("throttled", 99L)));
        assertEquals(2, metadata.preferences.getInt("last_fetch_status", 0));
        new RemoteConfigTask(handler, 6, new Date()).then(Tasks.forException(new FirebaseRemoteConfigException("failed")));
        assertEquals(1, metadata.preferences.getInt("last_fetch_status", 0));
    }

    /**
     * A fake HttpURLConnection with a fixed response code and body. The error stream returns the
     * same body so that paths reading an error message find one. connect and disconnect do
     * nothing, so no network is touched.
     */
    static HttpURLConnection connection(int status, String body) {
        return new HttpURLConnection(null) {
            @Override
            public int getResponseCode() {
                return status;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(body.getBytes());
            }

            @Override
            public InputStream getErrorStream() {
                return getInputStream();
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };
    }

    @Test
    public void realtimeStreamReadsUpdatesThenRetriesBacksOffOrGivesUp() throws Exception {
        ConfigMetadata metadata = new ConfigMetadata(prefs("frc_realtime"));
        // The metadata starts with three failed streams and a backoff end a minute ahead, so the
        // success below can be seen resetting both.
        metadata.setRealtimeBackoff(3, new Date(System.currentTimeMillis() + 60_000L));
        RealtimeConfigClient stream = new RealtimeConfigClient(metadata);
        List<Object> heard = new ArrayList<>();
        stream.listeners.add(new RealtimeConfigClient.UpdateListener() {
            @Override
            public void onUpdate(long templateVersion) {
                heard.add(templateVersion);
            }

            @Override
            public void onError(Exception error) {
                heard.add(error);
            }
        });
        CountDownLatch retried = new CountDownLatch(1);
        // The retry hook counts down a latch instead of reconnecting, and retriesLeft starts low
        // so the reset after success is visible.
        stream.retry = retried::countDown;
        stream.retriesLeft = 2;

        // The listener receives the number in latestTemplateVersionNumber, 5, as a long.
        Task opened = Tasks.forResult(connection(200, "{\n\"latestTemplateVersionNumber\": 5\n}\n"));
        new RemoteConfigTask(stream, 2, opened).then(opened);
        assertEquals(Collections.singletonList(5L), heard);
        assertEquals(0, metadata.failedStreams());
        // The retry may fire after then returns, so the test waits on the latch with a timeout. A
        // successful stream sets retriesLeft back to 7 and clears the connecting flag.
        assertTrue(retried.await(20, TimeUnit.SECONDS));
        assertEquals(7, stream.retriesLeft);
        assertFalse(stream.connecting);

        long before = System.currentTimeMillis();
        Task busy = Tasks.forResult(connection(503, ""));
        // A 503 counts one failed stream and moves the stored backoff end at least two minutes
        // past the start time.
        new RemoteConfigTask(stream, 2, busy).then(busy);
        assertEquals(1, metadata.failedStreams());
        assertTrue(metadata.preferences.getLong("realtime_backoff_end_time_in_millis", 0L) >= before + 120_000L);
        Task unreachable = Tasks.forException(new IllegalStateException("offline"));
        // A connection that never opened also counts as a failed stream. Each of the two failures
        // took one retry, 7 to 6 to 5, and neither disabled the stream.
        new RemoteConfigTask(stream, 2, unreachable).then(unreachable);
        assertEquals(2, metadata.failedStreams());
        assertEquals(5, stream.retriesLeft);
        assertFalse(stream.disabled);

        Task forbidden = Tasks.forResult(connection(403, "{\"error\":{\"message\":\"denied\"}}"));
        // A 403 disables the stream and reports a FirebaseRemoteConfigException to onError. It
        // does not add to the failed-stream count, which stays at 2.
        new RemoteConfigTask(stream, 2, forbidden).then(forbidden);
        assertTrue(stream.disabled);
        assertEquals(2, heard.size());
        assertTrue(heard.get(1) instanceof FirebaseRemoteConfigException);
        assertEquals(2, metadata.failedStreams());
    }
}
