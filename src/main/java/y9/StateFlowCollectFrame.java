package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

/**
 * Holds resumption state for StateFlow.collect. A through E keep live values across suspension, F
 * keeps the result and H the label.
 */
public final class StateFlowCollectFrame extends ContinuationImpl {
    public StateFlow A;
    public FlowCollector B;
    public StateFlowSlot C;
    public Job D;
    public Object E;
    public Object F;
    public int H;
    public final StateFlow G;

    public StateFlowCollectFrame(StateFlow owner, Continuation completion) {
        super(completion);
        G = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F = result;
        // Sign bit on the label marks a resumed call
        H |= 0x80000000;
        return G.collect(null, this);
    }
}
