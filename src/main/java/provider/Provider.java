package provider;

/** Provides a component. */
public interface Provider {
    Object get();
}
