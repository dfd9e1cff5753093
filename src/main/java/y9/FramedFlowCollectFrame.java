package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for a suspending call into FramedFlow.collect. A keeps the result, B the
 * label, and D and E live values.
 */
public final class FramedFlowCollectFrame extends ContinuationImpl {
    public Object A;
    public int B;
    public FramedFlow D;
    public FlowCollector E;
    public final FramedFlow C;

    public FramedFlowCollectFrame(FramedFlow owner, Continuation completion) {
        super(completion);
        C = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        A = result;
        // Sign bit on the label marks a resumed call
        B |= 0x80000000;
        return C.collect(null, this);
    }
}
