package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import t0.AbstractFlow;
import z9.SafeCollector;

/**
 * Holds resumption state for a suspending call into AbstractFlow.collect, with the result and the
 * label.
 */
public final class AbstractFlowCollectFrame extends ContinuationImpl {
    public SafeCollector collector;
    public Object result;
    public int label;
    public final AbstractFlow owner;

    public AbstractFlowCollectFrame(AbstractFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on the label marks a resumed call
        label |= 0x80000000;
        // Re-enters the owner with a null argument, and the flagged label makes it resume from
        // this object.
        return owner.collect(null, this);
    }
}
