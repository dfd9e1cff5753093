package y9;

/**
 * A flow whose collect call keeps its state in a FramedFlowCollectFrame.
 */
public interface FramedFlow extends Flow {
}
