package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import t0.x_2;

/**
 * Holds resumption state for a suspending call into x_2.a. B keeps the result and D the label.
 */
public final class a_2 extends ContinuationImpl {
    public z9.g_2 A;
    public Object B;
    public int D;
    public final x_2 C;

    public a_2(x_2 owner, Continuation completion) {
        super(completion);
        C = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B = result;
        // Sign bit on the label marks a resumed call
        D |= 0x80000000;
        // Re-enters the owner with a null argument, and the flagged label makes it resume from
        // this object.
        return C.a(null, this);
    }
}
