package y9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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

public class FlowPiecesTest {
    static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    static final class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void firstValueCollectorStoresTheValueAndAborts() {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        k_2 collector = new k_2(holder);
        try {
            collector.k("v", new Completion());
            fail();
        } catch (z9.a_2 abort) {
            assertSame(collector, abort.owner);
        }
        assertEquals("v", holder.element);

        List<Object> emitted = new ArrayList<>();
        b_2 flow = (c, k) -> {
            for (Object v : List.of(1, 2, 3)) {
                emitted.add(v);
                c.k(v, k);
            }
            return Unit.INSTANCE;
        };
        assertEquals(1, c5.g_2.r(flow, new Completion()));
        assertEquals(List.of(1), emitted);
    }

    @Test
    public void stateSlotMovesFromNoneToPending() {
        p_2 slot = new p_2();
        assertTrue(p_2.a.compareAndSet(slot, null, o_2.a));
        assertTrue(p_2.a.compareAndSet(slot, o_2.a, o_2.b));
        assertSame(o_2.b, p_2.a.get(slot));
        assertEquals("<PENDING>", o_2.b.toString());
    }

    @Test
    public void resumeFramesReEnterTheirOwners() {
        List<Object> entered = new ArrayList<>();
        a_2 a = new a_2(new t0.x_2() {
            @Override
            public Object a(c_2 collector, Continuation k) {
                entered.add(k);
                return "a";
            }
        }, new Completion());
        d_2 d = new d_2((c, k) -> { entered.add(k); return "d"; }, new Completion());
        g_2 g = new g_2((v, k) -> { entered.add(k); return "g"; }, new Completion());
        m_2 m = new m_2((c, k) -> { entered.add(k); return "m"; }, new Completion());
        assertEquals("a", a.invokeSuspend("ra"));
        assertEquals("d", d.invokeSuspend("rd"));
        assertEquals("g", g.invokeSuspend("rg"));
        assertEquals("m", m.invokeSuspend("rm"));
        assertEquals(List.of(a, d, g, m), entered);
        assertEquals(List.of("ra", "rd", "rg", "rm"), List.of(a.B, d.A, g.B, m.F));
        assertTrue(a.D < 0 && d.B < 0 && g.D < 0 && m.H < 0);
    }

    @Test
    public void suspendedFirstAndReduceResumeThroughTheirFrames() {
        Continuation[] parked = new Continuation[1];
        c_2[] collector = new c_2[1];
        b_2 parking = (c, k) -> {
            collector[0] = c;
            parked[0] = k;
            return SUSPENDED;
        };

        Completion first = new Completion();
        assertSame(SUSPENDED, c5.g_2.r(parking, first));
        try {
            collector[0].k("late", null);
            fail();
        } catch (z9.a_2 abort) {
            parked[0].resumeWith(ResultKt.createFailure(abort));
        }
        assertEquals("late", first.result);

        Completion sum = new Completion();
        Function3 plus = (acc, v, k) -> (Integer) acc + (Integer) v;
        assertSame(SUSPENDED, c5.g_2.e(sum, parking, plus));
        collector[0].k(1, null);
        collector[0].k(2, null);
        collector[0].k(3, null);
        parked[0].resumeWith(Unit.INSTANCE);
        assertEquals(6, sum.result);

        // an operation that suspends resumes the collector through its i_2 frame
        Continuation[] opFrame = new Continuation[1];
        Ref.ObjectRef acc = new Ref.ObjectRef();
        acc.element = 10;
        j_2 reducer = new j_2(acc, (Function3) (x, v, k) -> { opFrame[0] = (Continuation) k; return SUSPENDED; });
        Completion emitted = new Completion();
        assertSame(SUSPENDED, reducer.k(5, emitted));
        opFrame[0].resumeWith(15);
        assertEquals(15, acc.element);
        assertSame(Unit.INSTANCE, emitted.result);
    }
}
