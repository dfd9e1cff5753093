package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import functions.ErrorMapper;
import time.Clock;

/**
 * The SQLite event store: events waiting for upload, the next request time of each transport
 * context, and the count of events dropped per log source and reason.
 */
public final class EventsTable extends SQLiteOpenHelper implements EventStore, SynchronizationGuard {
    /** Work run on the database inside a transaction. */
    public interface Function {
        Object apply(SQLiteDatabase db);
    }

    public static final class Config {
        /** How long to wait for a locked database, in ms. */
        public long lockTimeout = 10_000L;
        /** Age after which an event is too old to send, in ms. */
        public long eventCleanUpAge = 7L * 24 * 60 * 60 * 1000;
    }

    public final Clock clock = System::currentTimeMillis;
    public final Config config = new Config();

    public EventsTable(Context context) {
        super(context, "com.google.android.datatransport.events", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Runs fn in a transaction, waiting up to config.lockTimeout (50 ms apart) while the database is locked. */
    public final Object inTransaction(Function fn) {
        SQLiteDatabase db = getDatabase();
        long start = clock.now();
        while (true) {
            try {
                db.beginTransaction();
                break;
            } catch (SQLiteDatabaseLockedException e) {
                if (clock.now() >= start + config.lockTimeout) {
                    new ErrorMapper(12).apply(e);
                }
                SystemClock.sleep(50L);
            }
        }
        try {
            Object result = fn.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final <T> T runCriticalSection(SynchronizationGuard.CriticalSection<T> section) {
        return (T) inTransaction(db -> section.execute());
    }

    @Override
    public final int cleanUp() {
        String[] olderThan = {String.valueOf(clock.now() - config.eventCleanUpAge)};
        return (Integer) inTransaction(db -> db.delete("events", "timestamp_ms < ?", olderThan));
    }

    public final void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        inTransaction(db -> {
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[]{logSource, reason.getNumber()});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.getNumber()});
            return null;
        });
    }

    /** The event ids as an SQL list: (1,2,3). */
    public static String toInClause(Iterable ids) {
        return "(" + TextUtils.join(",", ids) + ")";
    }
}
