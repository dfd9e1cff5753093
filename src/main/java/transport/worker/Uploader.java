/*
 * Delays each transport context's next upload attempt on one background thread. schedule keys the
 * context by backend name and priority and reads the context's next_request_ms. Datatransport's
 * default SchedulerConfig turns the priority, that time and the attempt into a delay, after which
 * a SqliteRetryTask runs.
 */
package transport.worker;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import model.TransportContext;
import storage.EventsTable;

/**
 * Schedules a SqliteRetryTask for a transport context after datatransport's back-off for the
 * attempt, and not before the context's next request time.
 */
public final class Uploader implements Scheduler {
    public final EventUploader database;
    /** The attempt waiting for each context ("backend/priority"). */
    public final Map<String, Integer> pending = new ConcurrentHashMap<>();
    /**
     * One thread, so queued retries run one after another, never at the same time.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final SchedulerConfig config = SchedulerConfig.getDefault(System::currentTimeMillis);

    public Uploader(EventUploader database) {
        this.database = database;
    }

    @Override
    public final void schedule(TransportContext context, int attempt, boolean force) {
        String key = context.backendName + "/" + context.priority;
        // A pending key blocks a second unforced call; EventUploader.upload always forces, so its
        // next attempt replaces the stored one.
        if (!force && pending.containsKey(key)) {
            return;
        }
        pending.put(key, attempt);
        // The query matches the priority by its ordinal, while the map key uses the priority
        // itself.
        String[] args = {context.backendName, String.valueOf(context.priority.ordinal())};
        // Stays zero when the context has no row.
        long nextRequest = 0L;
        try (Cursor cursor = ((EventsTable) database.eventStore).getDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? AND priority = ?", args)) {
            if (cursor.moveToFirst()) {
                nextRequest = cursor.getLong(0);
            }
        }
        executor.schedule(() -> {
            // Cleared before the task runs, so a schedule call made during it is not blocked.
            pending.remove(key);
            new SqliteRetryTask(database, context, attempt, () -> { }).run();
        }, config.getScheduleDelay(context.priority, nextRequest, attempt), TimeUnit.MILLISECONDS);
    }
}
