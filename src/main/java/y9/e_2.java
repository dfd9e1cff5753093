package y9;

/**
 * A flow whose collect call keeps its state in a d_2 frame.
 */
public interface e_2 extends b_2 {
}
