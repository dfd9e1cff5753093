package tasks;

import java.util.concurrent.Callable;

import concurrent.Completer;
import executor.SchedulingExecutor;

/** Calls the callable on the executor and completes the completer with its result or exception; the int is not used. */
public final class ScheduledCallable implements Runnable {
    public final SchedulingExecutor executor;
    public final Callable callable;
    public final Completer completer;

    public ScheduledCallable(SchedulingExecutor executor, Callable callable, Completer completer, int unused) {
        this.executor = executor;
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        executor.executor.execute(() -> {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
