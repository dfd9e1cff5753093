/*
 * Turns a successful task into a completed task that holds the stored value, discarding the
 * previous result. kind is stored but never read here.
 */
package c7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Continues a successful task with a fixed value. */
public final class FixedResultContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;
    public final Object value;

    public FixedResultContinuation(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Task<Object> then(Object unused) {
        return Tasks.forResult(value);
    }
}
