package y9;

import c5.FlowReduce;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Holds resumption state for FlowReduce.first. A keeps the holder and B the FirstValueCollector
 * across suspension, C the result and D the label.
 */
public final class FirstFrame extends ContinuationImpl {
    public Ref.ObjectRef A;
    public FirstValueCollector B;
    public Object C;
    public int D;

    @Override
    public final Object invokeSuspend(Object result) {
        C = result;
        // Sign bit on the label marks a resumed call
        D |= 0x80000000;
        return FlowReduce.first(null, this);
    }

    public FirstFrame(Continuation completion) {
        super(completion);
    }
}
