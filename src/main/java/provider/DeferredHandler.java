package provider;

/** Handles a deferred component once its provider is available. */
public interface DeferredHandler {
    void persist(Provider subscription);
}
