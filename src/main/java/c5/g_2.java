package c5;

import b3.Symbol;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import y9.b_2;
import y9.f_2;
import y9.j_2;
import y9.k_2;
import y9.l_2;

/**
 * Terminal operations on y9 flows, written as suspending calls: each keeps its state in its own
 * frame (f_2, l_2) when the flow suspends, and the frame calls back here to resume.
 */
public final class g_2 {
    /** Marks "no value yet" in the holders below. */
    public static final Symbol NULL = new Symbol(4, "NULL");

    /**
     * Reduces the flow with the suspending operation (accumulator, value) -> accumulator and
     * returns the result; an empty flow throws NoSuchElementException.
     */
    public static Object e(Continuation continuation, Object flow, Object operation) {
        f_2 frame;
        if (continuation instanceof f_2 && (((f_2) continuation).C & Integer.MIN_VALUE) != 0) {
            frame = (f_2) continuation;
            frame.C -= Integer.MIN_VALUE;
        } else {
            frame = new f_2(continuation);
        }
        Object result = frame.B;
        Ref.ObjectRef accumulator;
        switch (frame.C) {
            case 0:
                ResultKt.throwOnFailure(result);
                accumulator = new Ref.ObjectRef();
                accumulator.element = NULL;
                frame.A = accumulator;
                frame.C = 1;
                if (((b_2) flow).a(new j_2(accumulator, (Function3) operation), frame)
                        == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                accumulator = frame.A;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (accumulator.element == NULL) {
            throw new NoSuchElementException("Empty flow can't be reduced");
        }
        return accumulator.element;
    }

    /**
     * Returns the first value of the flow, stopping the flow with the k_2 collector's abort; an
     * empty flow throws NoSuchElementException.
     */
    public static Object r(Object flow, Continuation continuation) {
        l_2 frame;
        if (continuation instanceof l_2 && (((l_2) continuation).D & Integer.MIN_VALUE) != 0) {
            frame = (l_2) continuation;
            frame.D -= Integer.MIN_VALUE;
        } else {
            frame = new l_2(continuation);
        }
        Object result = frame.C;
        Ref.ObjectRef holder;
        k_2 collector;
        switch (frame.D) {
            case 0:
                ResultKt.throwOnFailure(result);
                holder = new Ref.ObjectRef();
                holder.element = NULL;
                collector = new k_2(holder);
                frame.A = holder;
                frame.B = collector;
                frame.D = 1;
                try {
                    if (((b_2) flow).a(collector, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    }
                } catch (z9.a_2 abort) {
                    if (abort.owner != collector) {
                        throw abort;
                    }
                }
                break;
            case 1:
                holder = frame.A;
                collector = frame.B;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (z9.a_2 abort) {
                    if (abort.owner != collector) {
                        throw abort;
                    }
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (holder.element == NULL) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return holder.element;
    }
}
