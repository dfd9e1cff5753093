package y9;

import kotlin.coroutines.Continuation;

public interface c_2 {
    /**
     * A suspending callback that takes one value per call. k_2 implements it.
     */
    Object k(Object value, Continuation continuation);
}
