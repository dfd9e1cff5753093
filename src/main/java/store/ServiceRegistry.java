package store;

import events.Subscription;

import android.content.Context;

import java.util.HashMap;

public final class ServiceRegistry {
    /**
     * Starts empty. Nothing shown here fills it.
     */
    public final HashMap entries = new HashMap();
    public final Subscription dispatcher;

    public ServiceRegistry(Context context, Subscription dispatcher) {
        this.dispatcher = dispatcher;
    }
}
