package y9;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import z9.AbortFlowException;

/**
 * A FlowCollector that writes each received value into the shared holder, then throws
 * AbortFlowException carrying itself.
 */
public final class FirstValueCollector implements FlowCollector {
    public final Ref.ObjectRef holder;

    public FirstValueCollector(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        this.holder.element = value;
        // Stop collecting as soon as the value is stored
        throw new AbortFlowException(this);
    }
}
