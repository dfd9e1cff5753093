package y9;

/**
 * A collector whose k call keeps its state in a g_2 frame.
 */
public interface h_2 extends c_2 {
}
