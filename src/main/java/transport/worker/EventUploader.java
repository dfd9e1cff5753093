package transport.worker;

import android.content.Context;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import model.TransportContext;
import storage.EventsTable;
import time.Clock;

/** Uploads the stored events of a transport context, and reschedules what could not be sent. */
public final class EventUploader {
    public final Context context;
    public final storage.EventStore eventStore;
    public final SynchronizationGuard guard;
    public final Clock clock;
    public final Scheduler scheduler;

    public EventUploader(Context context) {
        EventsTable store = new EventsTable(context);
        this.context = context;
        this.eventStore = store;
        this.guard = store;
        this.clock = store.clock;
        this.scheduler = new Uploader(this);
    }

    /**
     * Sends the context's next batch. No backend of this app reaches a server, so the send fails
     * as a transient error does: the batch's failure is recorded and attempt + 1 is scheduled.
     */
    public final void upload(TransportContext context, int attempt) {
        if ((Boolean) guard.runCriticalSection(new DatabaseQuery(this, context, 0))) {
            Iterable batch = (Iterable) guard.runCriticalSection(new DatabaseQuery(this, context, 1));
            guard.runCriticalSection(new EventUpdateTask(this, batch, context, 0L));
            scheduler.schedule(context, attempt + 1, true);
        }
    }
}
