package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for ReduceCollector.emit. C keeps the result and E the label, while A and
 * B hold values across suspension.
 */
public final class ReduceCollectorEmitFrame extends ContinuationImpl {
    public ReduceCollector A;
    public Object B;
    public Object C;
    public int E;
    public final ReduceCollector D;

    public ReduceCollectorEmitFrame(ReduceCollector owner, Continuation completion) {
        super(completion);
        D = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        C = result;
        // Sign bit on the label marks a resumed call
        E |= 0x80000000;
        return D.emit(null, this);
    }
}
