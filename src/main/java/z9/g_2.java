package z9;

/**
 * The collector wrapper that a t0.x_2 flow keeps in its y9.a_2 frame while it collects.
 */
public class g_2 {
}
