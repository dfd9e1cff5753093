package y9;

import kotlin.coroutines.Continuation;

public interface Flow {
    /**
     * This is the single suspending method. It takes a FlowCollector and returns either a result or
     * the coroutine suspension marker.
     */
    Object collect(FlowCollector collector, Continuation continuation);
}
