package executor;

import java.util.concurrent.ScheduledFuture;

import concurrent.Completer;

/** Schedules work whose result completes the given completer. */
public interface FutureScheduler {
    ScheduledFuture schedule(Completer completer);
}
