package app.supplier;

/**
 * An immutable holder that may or may not hold a value; Present is the holder that does.
 */
public abstract class Optional {
    public abstract boolean isPresent();

    public abstract Object get();
}
