package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Holds resumption state for c5.g_2.e, which is re-entered with null arguments. B keeps the result
 * and C the label.
 */
public final class f_2 extends ContinuationImpl {
    public Ref.ObjectRef A;
    public Object B;
    public int C;

    @Override
    public final Object invokeSuspend(Object result) {
        B = result;
        // Sign bit on the label marks a resumed call
        C |= 0x80000000;
        return c5.g_2.e(this, null, null);
    }

    public f_2(Continuation completion) {
        super(completion);
    }
}
