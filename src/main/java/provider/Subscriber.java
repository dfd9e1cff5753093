package provider;

/** Handles a deferred component once its provider is available. */
public interface Subscriber {
    void persist(Subscription subscription);
}
