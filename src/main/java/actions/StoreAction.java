package actions;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import storage.EventStore;

/** Critical section that deletes the store's events that are too old; the int is not used. */
public final class StoreAction implements SynchronizationGuard.CriticalSection {
    public final EventStore store;

    public StoreAction(int unused, EventStore store) {
        this.store = store;
    }

    @Override
    public final Object execute() {
        return store.cleanUp();
    }
}
