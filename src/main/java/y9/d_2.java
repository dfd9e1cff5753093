package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for a suspending call into e_2.a. A keeps the result, B the label, and D
 * and E live values.
 */
public final class d_2 extends ContinuationImpl {
    public Object A;
    public int B;
    public e_2 D;
    public c_2 E;
    public final e_2 C;

    public d_2(e_2 owner, Continuation completion) {
        super(completion);
        C = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        A = result;
        // Sign bit on the label marks a resumed call
        B |= 0x80000000;
        return C.a(null, this);
    }
}
