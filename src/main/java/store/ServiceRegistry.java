/*
 * Holds an initially empty, untyped map of entries alongside the dispatcher passed in.
 */
package store;

import events.CreationContextFactory;

import android.content.Context;

import java.util.HashMap;

public final class ServiceRegistry {
    public final HashMap entries = new HashMap();
    public final CreationContextFactory dispatcher;

    public ServiceRegistry(Context context, CreationContextFactory dispatcher) {
        this.dispatcher = dispatcher;
    }
}
