package y9;

/**
 * A state flow whose collect call keeps its state in a StateFlowCollectFrame.
 */
public interface StateFlow extends Flow {
}
