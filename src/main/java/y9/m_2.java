package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

/**
 * Holds resumption state for n_2.a. A through E keep live values across suspension, F keeps the
 * result and H the label.
 */
public final class m_2 extends ContinuationImpl {
    public n_2 A;
    public c_2 B;
    public p_2 C;
    public Job D;
    public Object E;
    public Object F;
    public int H;
    public final n_2 G;

    public m_2(n_2 owner, Continuation completion) {
        super(completion);
        G = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F = result;
        // Sign bit on the label marks a resumed call
        H |= 0x80000000;
        return G.a(null, this);
    }
}
