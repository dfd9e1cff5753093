package t0;

import y9.b_2;

/**
 * Base of the flows whose collect call keeps its state in a y9.a_2 frame.
 */
public abstract class x_2 implements b_2 {
}
