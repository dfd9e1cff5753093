package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** Times work on delegate, then runs it on executor. */
public final class SchedulingExecutor {
    public final ExecutorService executor;
    public final ScheduledExecutorService delegate;

    public SchedulingExecutor(ExecutorService executor, ScheduledExecutorService delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
