package p5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** A continuation told of the finished task through l. */
public interface a_2 extends Continuation<Object, Object> {
    Object l(h_2 task);

    @Override
    default Object then(Task<Object> task) {
        Object result = l(new h_2(task));
        return result instanceof h_2 ? ((h_2) result).task : result;
    }
}
