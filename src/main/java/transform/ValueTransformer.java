package transform;

/** Turns a value into another. */
public interface ValueTransformer {
    Object apply(Object value);
}
