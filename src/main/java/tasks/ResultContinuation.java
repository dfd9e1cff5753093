package tasks;

import com.google.android.gms.tasks.Task;

/** Turns a finished task into a value. */
public interface ResultContinuation {
    Object getStatusCode(Task task);
}
