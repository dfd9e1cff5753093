package y9;

import c5.FlowReduce;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Holds resumption state for FlowReduce.first: the holder and the FirstValueCollector across
 * suspension, the result and the label.
 */
public final class FirstFrame extends ContinuationImpl {
    public Ref.ObjectRef holder;
    public FirstValueCollector collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on the label marks a resumed call
        label |= 0x80000000;
        return FlowReduce.first(null, this);
    }

    public FirstFrame(Continuation completion) {
        super(completion);
    }
}
