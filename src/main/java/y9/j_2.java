package y9;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * The collector of c5.g_2.e (reduce): the first value becomes the accumulator, and each later one
 * is folded into it by the suspending operation. A suspended k call keeps its state in an i_2
 * frame.
 */
public final class j_2 implements c_2 {
    public final Ref.ObjectRef accumulator;
    public final Function3 operation;

    public j_2(Ref.ObjectRef accumulator, Function3 operation) {
        this.accumulator = accumulator;
        this.operation = operation;
    }

    @Override
    public final Object k(Object value, Continuation continuation) {
        i_2 frame;
        if (continuation instanceof i_2 && (((i_2) continuation).E & Integer.MIN_VALUE) != 0) {
            frame = (i_2) continuation;
            frame.E -= Integer.MIN_VALUE;
        } else {
            frame = new i_2(this, continuation);
        }
        Object result = frame.C;
        Object folded;
        switch (frame.E) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (accumulator.element == c5.g_2.NULL) {
                    accumulator.element = value;
                    return Unit.INSTANCE;
                }
                frame.A = this;
                frame.B = value;
                frame.E = 1;
                folded = operation.invoke(accumulator.element, value, frame);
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
