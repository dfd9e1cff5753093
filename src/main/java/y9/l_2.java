package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Holds resumption state for c5.g_2.r. A keeps the holder and B the k_2 across suspension, C the
 * result and D the label.
 */
public final class l_2 extends ContinuationImpl {
    public Ref.ObjectRef A;
    public k_2 B;
    public Object C;
    public int D;

    @Override
    public final Object invokeSuspend(Object result) {
        C = result;
        // Sign bit on the label marks a resumed call
        D |= 0x80000000;
        return c5.g_2.r(null, this);
    }

    public l_2(Continuation completion) {
        super(completion);
    }
}
