package executor;

import concurrent.Completer;

/** Runs the runnable on the executor and completes the completer with null or its exception; the int is not used. */
public final class ScheduledRunnable implements Runnable {
    public final SchedulingExecutor executor;
    public final Runnable runnable;
    public final Completer completer;

    public ScheduledRunnable(SchedulingExecutor executor, Runnable runnable, Completer completer, int unused) {
        this.executor = executor;
        this.runnable = runnable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        executor.executor.execute(() -> {
            try {
                runnable.run();
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
