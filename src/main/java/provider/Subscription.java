package provider;

/** Provides a component. */
public interface Subscription {
    Object get();
}
