/*
 * Runs a query on the uploader's event store as a SynchronizationGuard critical section. The
 * stored TransportContext goes into an EventQuery whose mode is 0 for kind 0 and 1 otherwise, and
 * the query runs inside EventsTable.inTransaction. Kind 0 yields a Boolean and every other kind
 * yields an Iterable.
 */
package transport.worker;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import model.TransportContext;
import storage.EventQuery;
import storage.EventsTable;

public final class DatabaseQuery implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final EventUploader context;
    public final TransportContext event;

    public DatabaseQuery(EventUploader database, TransportContext persistedEvent, int kind) {
        this.kind = kind;
        this.context = database;
        this.event = persistedEvent;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        TransportContext persistedEvent = this.event;
        EventUploader database = this.context;
        switch (kind) {
            case 0:
                EventsTable eventStoreImpl = (EventsTable) database.eventStore;
                // getClass() serves as a null check: a null store throws NullPointerException
                // before any transaction starts.
                eventStoreImpl.getClass();
                // Unboxing needs a non-null Boolean result from the query, or a
                // NullPointerException is thrown.
                return Boolean.valueOf(((Boolean) eventStoreImpl.inTransaction(new EventQuery(eventStoreImpl, persistedEvent, 0))).booleanValue());
            default:
                EventsTable eventStoreImpl2 = (EventsTable) database.eventStore;
                eventStoreImpl2.getClass();
                return (Iterable) eventStoreImpl2.inTransaction(new EventQuery(eventStoreImpl2, persistedEvent, 1));
        }
    }
}
