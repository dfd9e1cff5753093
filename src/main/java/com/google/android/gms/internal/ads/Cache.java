package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/** The response cache of the request queue, by cache key. */
public class Cache {
    private final Map<String, byte[]> entries = new HashMap<>();

    public synchronized byte[] get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, byte[] body) {
        entries.put(key, body);
    }
}
