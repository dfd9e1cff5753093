package y9;

import kotlin.coroutines.Continuation;

public interface b_2 {
    /**
     * This is the single suspending method. It takes a c_2 and returns either a result or the
     * coroutine suspension marker.
     */
    Object a(c_2 collector, Continuation continuation);
}
