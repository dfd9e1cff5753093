package tasks;

import com.google.android.gms.tasks.Task;

/** Continues a successful result with a new task. */
public interface SuccessTaskContinuation {
    Task getTaskResult(Object result);
}
