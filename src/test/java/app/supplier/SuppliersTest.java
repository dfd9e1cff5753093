/*
 * The tests cover the small supplier types in this package. InstanceSupplier and Present hold one
 * value and compare by it. MemoizingSupplier calls its delegate once even under concurrent first
 * calls. SingleUseMemoizer drops its delegate after that call. Counter is the delegate: it returns
 * "v1", "v2" and so on, so the text shows how often it ran.
 */
package app.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.common.base.Supplier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SuppliersTest {
    /**
     * Serializable so a MemoizingSupplier holding it can be written and read back. The
     * AtomicInteger's count travels with it.
     */
    static final class Counter implements Supplier<Object>, Serializable {
        final AtomicInteger calls = new AtomicInteger();

        @Override
        public Object get() {
            return "v" + calls.incrementAndGet();
        }
    }

    @Test
    public void instanceSupplierReturnsItsValueAndComparesByIt() {
        // Equality and hashCode follow the held value, and toString prints it in the
        // Suppliers.ofInstance form.
        InstanceSupplier a = new InstanceSupplier("x");
        assertEquals("x", a.get());
        assertEquals(a, new InstanceSupplier("x"));
        assertNotEquals(a, new InstanceSupplier("y"));
        assertEquals(new InstanceSupplier("x").hashCode(), a.hashCode());
        assertEquals("Suppliers.ofInstance(x)", a.toString());
    }

    @Test
    public void memoizingSupplierCallsDelegateOnceAcrossThreadsAndCopyRecomputes() throws Exception {
        Counter counter = new Counter();
        MemoizingSupplier memo = new MemoizingSupplier(counter);
        // All eight threads wait on one latch and are released together so that they race on the
        // first get. One delegate call and the value "v1" afterwards show that only one of them
        // computed.
        CountDownLatch start = new CountDownLatch(1);
        Thread[] threads = new Thread[8];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread(() -> {
                try { start.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
                memo.get();
            });
            threads[i].start();
        }
        start.countDown();
        for (Thread t : threads) t.join();
        assertEquals("v1", memo.get());
        assertEquals(1, counter.calls.get());
        assertEquals("Suppliers.memoize(<supplier that returned v1>)", memo.toString());

        // Calling get on the deserialized copy runs the delegate again and yields "v2", so the
        // memoized value does not survive serialization.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(memo); }
        MemoizingSupplier copy = (MemoizingSupplier) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // the copy's delegate is a copy of the counter, which had been called once
        assertEquals("v2", copy.get());
    }

    @Test
    public void singleUseMemoizerDropsItsDelegateAfterTheFirstCall() {
        Counter counter = new Counter();
        // After the first get the delegate field is null and later gets return the stored "v1".
        // toString then describes the stored value.
        SingleUseMemoizer memo = new SingleUseMemoizer(counter);
        assertEquals("v1", memo.get());
        assertEquals("v1", memo.get());
        assertEquals(1, counter.calls.get());
        assertEquals(null, memo.delegate);
        assertEquals("Suppliers.memoize(<supplier that returned v1>)", memo.toString());
    }

    @Test
    public void presentHoldsItsValue() {
        Present p = new Present("a");
        assertSame("a", p.get());
        assertEquals(p, new Present("a"));
        assertNotEquals(p, new Present("b"));
        // hashCode is a fixed constant added to the value's hashCode, so equal values give equal
        // hashes.
        assertEquals(1502476572 + "a".hashCode(), p.hashCode());
        assertEquals("Optional.of(a)", p.toString());
    }
}
