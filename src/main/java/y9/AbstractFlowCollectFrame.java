package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import t0.AbstractFlow;
import z9.SafeCollector;

/**
 * Holds resumption state for a suspending call into AbstractFlow.collect. B keeps the result and D
 * the label.
 */
public final class AbstractFlowCollectFrame extends ContinuationImpl {
    public SafeCollector A;
    public Object B;
    public int D;
    public final AbstractFlow C;

    public AbstractFlowCollectFrame(AbstractFlow owner, Continuation completion) {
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
        return C.collect(null, this);
    }
}
