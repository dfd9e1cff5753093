package p5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** A task under the names the app calls: j() succeeded, g() its failure, h() its result, k a follow-up. */
public final class h_2 {
    public final Task task;

    public h_2(Task task) {
        this.task = task;
    }

    public boolean j() {
        return task.isSuccessful();
    }

    public Exception g() {
        return task.getException();
    }

    public Object h() {
        return task.getResult();
    }

    public h_2 k(Executor executor, SuccessContinuation continuation) {
        return new h_2(task.onSuccessTask(executor, continuation));
    }
}
