package y9;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * A c_2 that writes each received value into the shared holder, then throws z9.a_2 carrying
 * itself.
 */
public final class k_2 implements c_2 {
    public final Ref.ObjectRef x;

    public k_2(Ref.ObjectRef holder) {
        x = holder;
    }

    @Override
    public final Object k(Object value, Continuation continuation) {
        this.x.element = value;
        // Stop collecting as soon as the value is stored
        throw new z9.a_2(this);
    }
}
