package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

/**
 * Holds resumption state for StateFlow.collect: the flow, collector, slot, job and old state as
 * live values across suspension, the result and the label.
 */
public final class StateFlowCollectFrame extends ContinuationImpl {
    public StateFlow flow;
    public FlowCollector collector;
    public StateFlowSlot slot;
    public Job job;
    public Object oldState;
    public Object result;
    public int label;
    public final StateFlow owner;

    public StateFlowCollectFrame(StateFlow owner, Continuation completion) {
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
