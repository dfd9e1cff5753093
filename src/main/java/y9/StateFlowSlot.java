/*
 * Holds a collector slot's volatile _state, which the static STATE field updater reads and
 * compare-and-sets atomically without a separate atomic object per slot.
 */
package y9;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import z9.AbstractSharedFlowSlot;

public final class StateFlowSlot extends AbstractSharedFlowSlot {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class,
            "_state");
    private volatile Object _state;
}
