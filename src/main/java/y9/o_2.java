package y9;

import b3.Symbol;

/**
 * Two shared constants built from b3.Symbol, labelled NONE and PENDING.
 */
public abstract class o_2 {
    public static final Symbol a = new Symbol(4, "NONE");
    public static final Symbol b = new Symbol(4, "PENDING");
}
