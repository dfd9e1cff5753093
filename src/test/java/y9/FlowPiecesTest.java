/*
 * Exercises the flow pieces by driving their continuations by hand, without a dispatcher.
 * Completion records whatever a frame resumes it with. Flows written as lambdas either emit
 * directly, or park their collector and continuation and return the suspended marker so the test
 * can feed them values later. Covers the first-value collector and its abort, the state slot's
 * transitions, the resume frames of four flow types, and first and reduce when their source
 * suspends.
 */
package y9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import c5.FlowReduce;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import t0.AbstractFlow;
import z9.AbortFlowException;

public class FlowPiecesTest {
    /**
     * The marker a suspending call returns when it has not finished; the tests compare results
     * against it by identity.
     */
    static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    static final class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // Stores the raw result, either a value or a failure wrapper, so tests can compare it
            // directly.
            this.result = result;
        }
    }

    @Test
    public void firstValueCollectorStoresTheValueAndAborts() {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        FirstValueCollector collector = new FirstValueCollector(holder);
        try {
            // Storing the first value throws an abort owned by this collector, which is how first
            // stops the upstream.
            collector.emit("v", new Completion());
            fail();
        } catch (AbortFlowException abort) {
            assertSame(collector, abort.owner);
        }
        assertEquals("v", holder.element);

        List<Object> emitted = new ArrayList<>();
        Flow flow = (c, k) -> {
            for (Object v : List.of(1, 2, 3)) {
                emitted.add(v);
                c.emit(v, k);
            }
            return Unit.INSTANCE;
        };
        assertEquals(1, FlowReduce.first(flow, new Completion()));
        // Only 1 was emitted: the abort thrown on the first emit ends the loop before 2 and 3.
        assertEquals(List.of(1), emitted);
    }

    @Test
    public void stateSlotMovesFromNoneToPending() {
        StateFlowSlot slot = new StateFlowSlot();
        // Slot state starts null, moves to NONE and then to PENDING; each compareAndSet succeeds
        // only from the expected previous state.
        assertTrue(StateFlowSlot.STATE.compareAndSet(slot, null, StateFlowSymbols.NONE));
        assertTrue(StateFlowSlot.STATE.compareAndSet(slot, StateFlowSymbols.NONE, StateFlowSymbols.PENDING));
        assertSame(StateFlowSymbols.PENDING, StateFlowSlot.STATE.get(slot));
        assertEquals("<PENDING>", StateFlowSymbols.PENDING.toString());
    }

    @Test
    public void resumeFramesReEnterTheirOwners() {
        List<Object> entered = new ArrayList<>();
        AbstractFlowCollectFrame a = new AbstractFlowCollectFrame(new AbstractFlow() {
            @Override
            public Object collect(FlowCollector collector, Continuation k) {
                entered.add(k);
                return "a";
            }
        }, new Completion());
        FramedFlowCollectFrame d = new FramedFlowCollectFrame((c, k) -> { entered.add(k); return "d"; }, new Completion());
        FramedFlowCollectorEmitFrame g = new FramedFlowCollectorEmitFrame((v, k) -> { entered.add(k); return "g"; }, new Completion());
        StateFlowCollectFrame m = new StateFlowCollectFrame((c, k) -> { entered.add(k); return "m"; }, new Completion());
        // invokeSuspend stores its argument as the frame's result, makes the label negative and
        // calls back into its owner with the frame itself as continuation, returning what the
        // owner returns.
        assertEquals("a", a.invokeSuspend("ra"));
        assertEquals("d", d.invokeSuspend("rd"));
        assertEquals("g", g.invokeSuspend("rg"));
        assertEquals("m", m.invokeSuspend("rm"));
        assertEquals(List.of(a, d, g, m), entered);
        assertEquals(List.of("ra", "rd", "rg", "rm"), List.of(a.result, d.result, g.result, m.result));
        assertTrue(a.label < 0 && d.label < 0 && g.label < 0 && m.label < 0);
    }

    @Test
    public void suspendedFirstAndReduceResumeThroughTheirFrames() {
        Continuation[] parked = new Continuation[1];
        FlowCollector[] collector = new FlowCollector[1];
        Flow parking = (c, k) -> {
            collector[0] = c;
            parked[0] = k;
            return SUSPENDED;
        };

        Completion first = new Completion();
        // The parking flow returns the marker, so first suspends too and passes it back.
        assertSame(SUSPENDED, FlowReduce.first(parking, first));
        try {
            // A late emit still aborts; resuming the parked frame with that abort as a failure
            // then completes first with the stored value instead of failing.
            collector[0].emit("late", null);
            fail();
        } catch (AbortFlowException abort) {
            parked[0].resumeWith(ResultKt.createFailure(abort));
        }
        assertEquals("late", first.result);

        Completion sum = new Completion();
        Function3 plus = (acc, v, k) -> (Integer) acc + (Integer) v;
        // The first value becomes the accumulator: emits of 1, 2 and 3 give 1 + 2 = 3, then 3 + 3
        // = 6, delivered once the parked frame resumes with Unit.
        assertSame(SUSPENDED, FlowReduce.reduce(sum, parking, plus));
        collector[0].emit(1, null);
        collector[0].emit(2, null);
        collector[0].emit(3, null);
        parked[0].resumeWith(Unit.INSTANCE);
        assertEquals(6, sum.result);

        // an operation that suspends resumes the collector through its ReduceCollectorEmitFrame frame
        Continuation[] opFrame = new Continuation[1];
        Ref.ObjectRef acc = new Ref.ObjectRef();
        acc.element = 10;
        // The accumulator starts at 10 and the operation suspends, leaving its frame in opFrame;
        // resuming that frame with 15 makes 15 the new accumulator and completes emit with Unit.
        ReduceCollector reducer = new ReduceCollector(acc, (Function3) (x, v, k) -> { opFrame[0] = (Continuation) k; return SUSPENDED; });
        Completion emitted = new Completion();
        assertSame(SUSPENDED, reducer.emit(5, emitted));
        opFrame[0].resumeWith(15);
        assertEquals(15, acc.element);
        assertSame(Unit.INSTANCE, emitted.result);
    }
}
