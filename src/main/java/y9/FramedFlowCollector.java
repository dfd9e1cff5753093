package y9;

/**
 * A collector whose emit call keeps its state in a FramedFlowCollectorEmitFrame.
 */
public interface FramedFlowCollector extends FlowCollector {
}
