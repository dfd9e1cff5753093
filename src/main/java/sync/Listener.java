package sync;

/** A critical section: work run while holding the event store's lock. */
public interface Listener {
    Object get();
}
