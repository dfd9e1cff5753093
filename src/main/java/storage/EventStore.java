package storage;

/** The store of events waiting for upload. */
public interface EventStore {
    /** Deletes the events too old to send; returns how many. */
    int cleanUp();
}
