package y9;

import b3.r;

/**
 * Two shared constants built from b3.r, labelled NONE and PENDING.
 */
public abstract class o_2 {
    public static final r a = new r(4, "NONE");
    public static final r b = new r(4, "PENDING");
}
