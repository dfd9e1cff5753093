package tasks;

import com.google.android.gms.tasks.Task;

/** Continues a successful result with a new task. */
public interface NativeAdLoadListener {
    Task getTaskResult(Object result);
}
