package t0;

import y9.AbstractFlowCollectFrame;
import y9.Flow;

/**
 * Base of the flows whose collect call keeps its state in an AbstractFlowCollectFrame.
 */
public abstract class AbstractFlow implements Flow {
}
