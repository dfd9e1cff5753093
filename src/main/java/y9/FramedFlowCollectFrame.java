package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for a suspending call into FramedFlow.collect: the result, the label, and
 * the flow and collector as live values.
 */
public final class FramedFlowCollectFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public FramedFlow flow;
    public FlowCollector collector;
    public final FramedFlow owner;

    public FramedFlowCollectFrame(FramedFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on the label marks a resumed call
        label |= 0x80000000;
        return owner.collect(null, this);
    }
}
