/*
 * Runs two terminal flow operations as hand-written suspending state machines. reduce folds each
 * emitted value into an accumulator through a ReduceCollector, and first keeps a value through a
 * FirstValueCollector that aborts the flow. Each call keeps its progress in a frame whose label is
 * 0 on entry and 1 after a resume. Both operations use the NULL marker to tell an empty flow apart
 * from a flow that emitted null.
 */
package c5;

import b3.Symbol;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import y9.Flow;
import y9.ReduceFrame;
import y9.ReduceCollector;
import y9.FirstValueCollector;
import y9.FirstFrame;
import z9.AbortFlowException;

/**
 * Terminal operations on y9 flows, written as suspending calls: each keeps its state in its own
 * frame (ReduceFrame, FirstFrame) when the flow suspends, and the frame calls back here to
 * resume.
 */
public final class FlowReduce {
    /** Marks "no value yet" in the holders below. */
    public static final Symbol NULL = new Symbol(4, "NULL");

    /**
     * Reduces the flow with the suspending operation (accumulator, value) -> accumulator and
     * returns the result; an empty flow throws NoSuchElementException.
     */
    public static Object reduce(Continuation continuation, Object flow, Object operation) {
        ReduceFrame frame;
        // A ReduceFrame with the sign bit set in its label is this call's own frame coming back on
        // resume, and clearing the bit restores label 1. Any other continuation is wrapped in a
        // fresh frame that starts at label 0.
        if (continuation instanceof ReduceFrame && (((ReduceFrame) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ReduceFrame) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ReduceFrame(continuation);
        }
        Object result = frame.result;
        Ref.ObjectRef accumulator;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                accumulator = new Ref.ObjectRef();
                // Starting from NULL instead of null lets a flow whose values are null still be
                // reduced. The check after the switch fails only when nothing was emitted.
                accumulator.element = NULL;
                frame.accumulator = accumulator;
                // The label is set before collect so that a suspension resumes into case 1. If
                // collect finishes at once, control falls through to the empty check.
                frame.label = 1;
                if (((Flow) flow).collect(new ReduceCollector(accumulator, (Function3) operation), frame)
                        == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // On resume the accumulator comes back from the frame, because the local variable
                // from the first call is gone.
                accumulator = frame.accumulator;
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
     * Returns the first value of the flow, stopping the flow with the FirstValueCollector's abort;
     * an empty flow throws NoSuchElementException.
     */
    public static Object first(Object flow, Continuation continuation) {
        FirstFrame frame;
        // Same resume test as in reduce. A FirstFrame whose label has the sign bit set is this
        // call's own frame returning.
        if (continuation instanceof FirstFrame && (((FirstFrame) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FirstFrame) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FirstFrame(continuation);
        }
        Object result = frame.result;
        Ref.ObjectRef holder;
        FirstValueCollector collector;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                holder = new Ref.ObjectRef();
                holder.element = NULL;
                collector = new FirstValueCollector(holder);
                frame.holder = holder;
                frame.collector = collector;
                frame.label = 1;
                try {
                    if (((Flow) flow).collect(collector, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    }
                } catch (AbortFlowException abort) {
                    // Only an abort thrown by this call's own collector means a value was
                    // captured. An abort owned by any other collector, for example an enclosing
                    // first, is rethrown.
                    if (abort.owner != collector) {
                        throw abort;
                    }
                }
                break;
            case 1:
                holder = frame.holder;
                collector = frame.collector;
                try {
                    // When collection suspended and later ended with the abort, throwOnFailure
                    // rethrows it here, so the same owner check has to filter it on this path too.
                    ResultKt.throwOnFailure(result);
                } catch (AbortFlowException abort) {
                    if (abort.owner != collector) {
                        throw abort;
                    }
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The holder still holds NULL only if the flow completed without emitting anything.
        if (holder.element == NULL) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return holder.element;
    }
}
