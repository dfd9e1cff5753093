/*
 * Packs three unrelated jobs into one object, chosen by which interface method is called.
 * schedule() wraps a Callable or Runnable and hands it to the executor's delegate with the stored
 * delay and TimeUnit. execute() bumps num_attempts for a batch of event ids, then moves the
 * context's next timestamp to the clock time plus delay. persist() forwards two strings, the delay
 * and session data to the component obtained from the provider.
 */
package transport.worker;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import concurrent.Completer;
import executor.FutureScheduler;
import executor.ScheduledRunnable;
import executor.SchedulingExecutor;
import logging.MissingNativeComponent;
import model.TransportContext;
import payload.StaticSessionData;
import provider.DeferredHandler;
import provider.Provider;
import sql.FailedUploadRecorder;
import storage.EventsTable;
import storage.TimestampUpdate;
import tasks.ScheduledCallable;
import time.Clock;

/**
 * One class covers three roles. schedule(), execute() and persist() each cast owner, events and extra
 * to different types. The fields must hold the types that the method being called expects.
 */
public final class EventUpdateTask implements SynchronizationGuard.CriticalSection, FutureScheduler, DeferredHandler {
    /**
     * Only schedule() reads it: 1 schedules a Callable, and any other value schedules a Runnable.
     * execute() and persist() ignore it.
     */
    public final int kind;
    public final Object owner;
    public final Object events;
    /**
     * In schedule() it is counted in the TimeUnit held in extra. In execute() it is added straight
     * to clock.now(), so it must be in the clock's unit.
     */
    public final long delay;
    public final Object extra;

    public EventUpdateTask(Object owner, Object events, long delay, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.events = events;
        this.delay = delay;
        this.extra = extra;
    }

    /**
     * Constructor for execute(). Kind is 0, owner is the database, events holds the event ids and
     * extra holds the event whose timestamp is moved.
     */
    public EventUpdateTask(EventUploader database, Iterable iterable, TransportContext persistedEvent, long delay) {
        this.kind = 0;
        this.owner = database;
        this.events = iterable;
        this.extra = persistedEvent;
        this.delay = delay;
    }

    @Override
    public final ScheduledFuture schedule(Completer completer) {
        int kind = this.kind;
        long delay = this.delay;
        Object obj = this.extra;
        Object obj2 = this.events;
        Object obj3 = this.owner;
        switch (kind) {
            case 1:
                SchedulingExecutor schedulingExecutor = (SchedulingExecutor) obj3;
                Callable callable = (Callable) obj2;
                TimeUnit timeUnit = (TimeUnit) obj;
                // Fails fast on a null executor before a wrapper is built or anything is
                // scheduled.
                Objects.requireNonNull(schedulingExecutor);
                ScheduledCallable task = new ScheduledCallable(schedulingExecutor, callable, completer, 2);
                return schedulingExecutor.delegate.schedule(task, delay, timeUnit);
            default:
                SchedulingExecutor schedulingExecutor2 = (SchedulingExecutor) obj3;
                Runnable runnable = (Runnable) obj2;
                TimeUnit timeUnit2 = (TimeUnit) obj;
                Objects.requireNonNull(schedulingExecutor2);
                // The wrapper gets the completer, and the future comes from the delegate, not from
                // the wrapping executor.
                ScheduledRunnable task2 = new ScheduledRunnable(schedulingExecutor2, runnable, completer, 2);
                return schedulingExecutor2.delegate.schedule(task2, delay, timeUnit2);
        }
    }

    @Override
    public final Object execute() {
        EventUploader database = (EventUploader) this.owner;
        Iterable iterable = (Iterable) this.events;
        TransportContext persistedEvent = (TransportContext) this.extra;
        EventsTable eventStoreImpl = (EventsTable) database.eventStore;
        eventStoreImpl.getClass();
        // An empty batch skips the attempt update, but the timestamp below is still moved.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventsTable.toInClause(iterable);
            // The second query counts, per transport_name, the events with num_attempts of at
            // least 16. For example, an event at 15 attempts reaches 16 after this update and is
            // counted.
            eventStoreImpl.inTransaction(new FailedUploadRecorder(eventStoreImpl, str, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 3));
        }
        Clock clock = (Clock) database.clock;
        // For example, if now() returns 1000 and delay is 500, the next timestamp becomes 1500.
        long time = clock.now() + this.delay;
        eventStoreImpl.inTransaction(new TimestampUpdate(time, persistedEvent));
        return null;
    }

    @Override
    public final void persist(Provider subscription) {
        // For persist(), owner and events are Strings and extra is a StaticSessionData.
        String str = (String) this.owner;
        String str2 = (String) this.events;
        long delay = this.delay;
        StaticSessionData bundle = (StaticSessionData) this.extra;
        ((MissingNativeComponent) subscription.get()).log(str, str2, delay, bundle);
    }
}
