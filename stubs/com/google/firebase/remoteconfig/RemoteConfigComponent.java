// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registries this build can reach):
// there is no config server; the values a fetch brings are those published with the app in
// res/xml/remote_config_defaults.xml (the defaults-map format of setDefaultsAsync).
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Holds one FirebaseRemoteConfig per namespace. The first component made is the process default. */
public class RemoteConfigComponent {
    public static final String DEFAULT_NAMESPACE = "firebase";

    private static RemoteConfigComponent defaultComponent;

    private final Context context;
    private final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();

    public RemoteConfigComponent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (RemoteConfigComponent.class) {
            if (defaultComponent == null) {
                defaultComponent = this;
            }
        }
    }

    static synchronized RemoteConfigComponent getDefaultComponent() {
        return defaultComponent;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = instances.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig(context, namespace);
            instances.put(namespace, config);
        }
        return config;
    }

    public FirebaseRemoteConfig getDefault() {
        return get(DEFAULT_NAMESPACE);
    }
}
