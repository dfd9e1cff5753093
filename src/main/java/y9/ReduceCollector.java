/*
 * Runs one step of a reduce inside a flow collection: each emit either seeds the shared
 * accumulator or folds the value into it, suspending through a ReduceCollectorEmitFrame when the
 * operation suspends.
 */
package y9;

import c5.FlowReduce;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * The collector of FlowReduce.reduce: the first value becomes the accumulator, and each later one
 * is folded into it by the suspending operation. A suspended emit call keeps its state in a
 * ReduceCollectorEmitFrame frame.
 */
public final class ReduceCollector implements FlowCollector {
    public final Ref.ObjectRef accumulator;
    public final Function3 operation;

    public ReduceCollector(Ref.ObjectRef accumulator, Function3 operation) {
        this.accumulator = accumulator;
        this.operation = operation;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ReduceCollectorEmitFrame frame;
        // The frame's invokeSuspend sets the sign bit, so a flagged frame means this call is a
        // resumption; clearing the bit restores label 0 or 1.
        if (continuation instanceof ReduceCollectorEmitFrame && (((ReduceCollectorEmitFrame) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ReduceCollectorEmitFrame) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ReduceCollectorEmitFrame(this, continuation);
        }
        Object result = frame.result;
        Object folded;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // FlowReduce.NULL means no value yet; summing 1, 2, 3 stores 1 here, then folds to
                // 3 and then 6.
                if (accumulator.element == FlowReduce.NULL) {
                    accumulator.element = value;
                    return Unit.INSTANCE;
                }
                frame.collector = this;
                frame.value = value;
                // Set before the call, so a suspended operation resumes into case 1 with its
                // folded value as the result.
                frame.label = 1;
                folded = operation.invoke(accumulator.element, value, frame);
                // On suspension the accumulator stays unchanged until the resumed call writes it.
                if (folded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return folded;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                folded = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        accumulator.element = folded;
        return Unit.INSTANCE;
    }
}
