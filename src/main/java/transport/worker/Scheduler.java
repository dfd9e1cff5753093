package transport.worker;

import model.TransportContext;

/** Schedules the upload of a transport context's events. */
public interface Scheduler {
    /** Unless force is set, a context whose upload is already scheduled is left as it is. */
    void schedule(TransportContext context, int attempt, boolean force);
}
