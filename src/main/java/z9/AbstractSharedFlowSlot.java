package z9;

/**
 * Base of the per-collector slots of a shared flow.
 */
public class AbstractSharedFlowSlot {
}
