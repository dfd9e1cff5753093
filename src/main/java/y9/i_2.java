package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for j_2.k. C keeps the result and E the label, while A and B hold values
 * across suspension.
 */
public final class i_2 extends ContinuationImpl {
    public j_2 A;
    public Object B;
    public Object C;
    public int E;
    public final j_2 D;

    public i_2(j_2 owner, Continuation completion) {
        super(completion);
        D = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        C = result;
        // Sign bit on the label marks a resumed call
        E |= 0x80000000;
        return D.k(null, this);
    }
}
