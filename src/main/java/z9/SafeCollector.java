package z9;

import t0.AbstractFlow;
import y9.AbstractFlowCollectFrame;

/**
 * The collector wrapper that a AbstractFlow flow keeps in its AbstractFlowCollectFrame frame while it collects.
 */
public class SafeCollector {
}
