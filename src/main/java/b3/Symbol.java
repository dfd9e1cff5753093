package b3;

/**
 * A named marker object, compared by identity; toString shows the name in angle brackets. The int
 * is a kind tag that the callers pass and the marker does not use.
 */
public final class Symbol {
    public final String symbol;

    public Symbol(int kind, String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
