package y9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resumption state for ReduceCollector.emit: the result and the label, while the collector
 * and the value are held across suspension.
 */
public final class ReduceCollectorEmitFrame extends ContinuationImpl {
    public ReduceCollector collector;
    public Object value;
    public Object result;
    public int label;
    public final ReduceCollector owner;

    public ReduceCollectorEmitFrame(ReduceCollector owner, Continuation completion) {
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
