package y9;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    /**
     * A suspending callback that takes one value per call. FirstValueCollector implements it.
     */
    Object emit(Object value, Continuation continuation);
}
