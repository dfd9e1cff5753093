package y9;

/**
 * A state flow whose collect call keeps its state in an m_2 frame.
 */
public interface n_2 extends b_2 {
}
