package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for a suspending call into h_2.k. B keeps the result and D the label.
 */
public final class g_2 extends ContinuationImpl {
    public h_2 A;
    public Object B;
    public int D;
    public final h_2 C;

    public g_2(h_2 owner, Continuation completion) {
        super(completion);
        C = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B = result;
        // Sign bit on the label marks a resumed call
        D |= 0x80000000;
        return C.k(null, this);
    }
}
