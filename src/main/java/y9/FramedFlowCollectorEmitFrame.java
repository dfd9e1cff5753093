package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for a suspending call into FramedFlowCollector.emit, with the result and
 * the label.
 */
public final class FramedFlowCollectorEmitFrame extends ContinuationImpl {
    public FramedFlowCollector collector;
    public Object result;
    public int label;
    public final FramedFlowCollector owner;

    public FramedFlowCollectorEmitFrame(FramedFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on the label marks a resumed call
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
