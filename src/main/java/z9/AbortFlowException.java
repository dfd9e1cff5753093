package z9;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector to stop its flow early; owner is the collector, so the code that started
 * the collection can tell its own abort from others.
 */
public final class AbortFlowException extends CancellationException {
    public final transient Object owner;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
