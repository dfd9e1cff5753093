/*
 * Attempts one upload pass for a TransportContext. It first runs a StoreAction on the event store
 * inside the synchronization guard, then checks connectivity. With no connected network, it opens
 * a database transaction, retrying while the database is locked, and reschedules the event with
 * the attempt count raised by one. With a network, it uploads using the current attempt. A
 * GuardException also reschedules with the next attempt. The callback runs at the end in every
 * case, including when an exception escapes.
 */
package transport.worker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.Objects;

import actions.StoreAction;
import functions.ErrorMapper;
import model.TransportContext;
import storage.EventsTable;
import time.Clock;

public final class SqliteRetryTask implements Runnable {
    public final EventUploader context;
    public final TransportContext event;
    /**
     * Attempt count for this pass. Rescheduling passes attempt + 1, while an upload keeps the
     * value unchanged.
     */
    public final int attempt;
    public final Runnable callback;

    public SqliteRetryTask(EventUploader database, TransportContext persistedEvent, int attempt, Runnable runnable) {
        this.context = database;
        this.event = persistedEvent;
        this.attempt = attempt;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        EventUploader database = this.context;
        TransportContext persistedEvent = this.event;
        int attempt = this.attempt;
        Runnable runnable = this.callback;
        Scheduler scheduler = database.scheduler;
        SynchronizationGuard guard = database.guard;
        try {
            storage.EventStore eventStore = database.eventStore;
            Objects.requireNonNull(eventStore);
            guard.runCriticalSection(new StoreAction(2, eventStore));
            ConnectivityManager cm = (ConnectivityManager) (database.context).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // A null NetworkInfo counts as disconnected.
            if (!(activeNetworkInfo == null ? false : activeNetworkInfo.isConnected())) {
                EventsTable eventStoreImpl = (EventsTable) guard;
                SQLiteDatabase db = eventStoreImpl.getDatabase();
                ErrorMapper errorMapper = new ErrorMapper(12);
                Clock clock = (Clock) eventStoreImpl.clock;
                long start = clock.now();
                // retry while the database is locked, until the lock timeout has passed
                while (true) {
                    try {
                        db.beginTransaction();
                    } catch (SQLiteDatabaseLockedException e) {
                        // For example, with start at 5000 and lockTimeout at 1000, retries
                        // continue every 50 ms while now() is below 6000, which is about 20 tries.
                        if (clock.now() < eventStoreImpl.config.lockTimeout + start) {
                            SystemClock.sleep(50L);
                            continue;
                        }
                        // Once the lock timeout has passed, the exception goes to errorMapper.
                        errorMapper.apply(e);
                    }
                    int nextAttempt = attempt + 1;
                    // Rescheduling happens inside the transaction. endTransaction commits only if
                    // setTransactionSuccessful was reached, so an exception from schedule rolls
                    // the transaction back.
                    try {
                        ((Uploader) scheduler).schedule(persistedEvent, nextAttempt, false);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return;
                }
            }
            // Connected path: hands off to the uploader with the current attempt, not an
            // incremented one.
            database.upload(persistedEvent, attempt);
        } catch (sync.GuardException e) {
            ((Uploader) scheduler).schedule(persistedEvent, attempt + 1, false);
        } finally {
            // Runs after success, after rescheduling and after any exception, so callers waiting
            // on the callback are always released.
            runnable.run();
        }
    }
}
