package y9;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class p_2 extends z9.c_2 {
    /**
     * newUpdater needs a volatile Object field named _state, so renaming or retyping it fails when
     * this class initialises.
     */
    public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(p_2.class, Object.class,
            "_state");
    private volatile Object _state;
}
