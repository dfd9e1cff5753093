package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for a suspending call into FramedFlowCollector.emit. B keeps the result
 * and D the label.
 */
public final class FramedFlowCollectorEmitFrame extends ContinuationImpl {
    public FramedFlowCollector A;
    public Object B;
    public int D;
    public final FramedFlowCollector C;

    public FramedFlowCollectorEmitFrame(FramedFlowCollector owner, Continuation completion) {
        super(completion);
        C = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B = result;
        // Sign bit on the label marks a resumed call
        D |= 0x80000000;
        return C.emit(null, this);
    }
}
