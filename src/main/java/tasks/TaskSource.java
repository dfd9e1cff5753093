/*
 * Wraps a Play services Task and forwards every Task method to it unchanged, so listeners, results
 * and continuations all act on the wrapped task; the wrapper holds no state of its own beyond that
 * reference.
 */
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** The Task of a Play services API call; hands each call on to that task. */
public final class TaskSource extends Task {
    /**
     * The task every call is forwarded to; it is set once in the constructor and never swapped.
     */
    public final Task task;

    public TaskSource(Task task) {
        this.task = task;
    }

    /**
     * Each listener adder returns what the wrapped task returns, not this wrapper, so a chained
     * call keeps going on the wrapped task directly.
     */
    @Override public final Task addOnFailureListener(OnFailureListener l) { return task.addOnFailureListener(l); }
    /**
     * Activity-scoped variants hand the activity on, so under the Task API the listener is removed
     * when that activity stops.
     */
    @Override public final Task addOnFailureListener(Activity a, OnFailureListener l) { return task.addOnFailureListener(a, l); }
    /**
     * Executor variants run the callback on the given executor instead of the main thread.
     */
    @Override public final Task addOnFailureListener(Executor e, OnFailureListener l) { return task.addOnFailureListener(e, l); }
    @Override public final Task addOnSuccessListener(OnSuccessListener l) { return task.addOnSuccessListener(l); }
    @Override public final Task addOnSuccessListener(Activity a, OnSuccessListener l) { return task.addOnSuccessListener(a, l); }
    @Override public final Task addOnSuccessListener(Executor e, OnSuccessListener l) { return task.addOnSuccessListener(e, l); }
    @Override public final Exception getException() { return task.getException(); }
    /**
     * Under the Task API, getResult throws if the wrapped task is not complete yet or has failed,
     * so check isComplete and isSuccessful first.
     */
    @Override public final Object getResult() { return task.getResult(); }
    @Override public final Object getResult(Class c) throws Throwable { return task.getResult(c); }
    @Override public final boolean isCanceled() { return task.isCanceled(); }
    @Override public final boolean isComplete() { return task.isComplete(); }
    @Override public final boolean isSuccessful() { return task.isSuccessful(); }
    @Override public final Task addOnCanceledListener(OnCanceledListener l) { return task.addOnCanceledListener(l); }
    @Override public final Task addOnCanceledListener(Activity a, OnCanceledListener l) { return task.addOnCanceledListener(a, l); }
    @Override public final Task addOnCanceledListener(Executor e, OnCanceledListener l) { return task.addOnCanceledListener(e, l); }
    @Override public final Task addOnCompleteListener(OnCompleteListener l) { return task.addOnCompleteListener(l); }
    @Override public final Task addOnCompleteListener(Activity a, OnCompleteListener l) { return task.addOnCompleteListener(a, l); }
    @Override public final Task addOnCompleteListener(Executor e, OnCompleteListener l) { return task.addOnCompleteListener(e, l); }
    /**
     * Continuations return the new task that the wrapped task builds, so the chain it starts no
     * longer passes through this class.
     */
    @Override public final Task continueWith(Continuation c) { return task.continueWith(c); }
    @Override public final Task continueWith(Executor e, Continuation c) { return task.continueWith(e, c); }
    @Override public final Task continueWithTask(Continuation c) { return task.continueWithTask(c); }
    @Override public final Task continueWithTask(Executor e, Continuation c) { return task.continueWithTask(e, c); }
    @Override public final Task onSuccessTask(SuccessContinuation c) { return task.onSuccessTask(c); }
    @Override public final Task onSuccessTask(Executor e, SuccessContinuation c) { return task.onSuccessTask(e, c); }
}
