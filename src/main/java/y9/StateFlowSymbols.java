package y9;

import b3.Symbol;

/**
 * The two shared state markers, NONE and PENDING.
 */
public abstract class StateFlowSymbols {
    public static final Symbol NONE = new Symbol(4, "NONE");
    public static final Symbol PENDING = new Symbol(4, "PENDING");
}
