package y9;

import c5.FlowReduce;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Holds resumption state for FlowReduce.reduce, which is re-entered with null arguments: the
 * accumulator, the result and the label.
 */
public final class ReduceFrame extends ContinuationImpl {
    public Ref.ObjectRef accumulator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on the label marks a resumed call
        label |= 0x80000000;
        return FlowReduce.reduce(this, null, null);
    }

    public ReduceFrame(Continuation completion) {
        super(completion);
    }
}
