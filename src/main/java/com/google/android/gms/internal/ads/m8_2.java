package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A request of the ads SDK's request queue: its url (also the cache key), the queue it was added
 * to (E), its sequence number (D) and the markers of its way through the queue.
 */
public abstract class m8_2 implements Comparable<m8_2> {
    public final String url;
    public Object E;
    public int D;
    public final List<String> markers = new ArrayList<>();

    protected m8_2(String url) {
        this.url = url;
    }

    /** Adds a marker. */
    public void d(String marker) {
        synchronized (markers) {
            markers.add(marker);
        }
    }

    public String cacheKey() {
        return url;
    }

    /** Called on the delivery thread with the response body. */
    public abstract void deliverResponse(byte[] body);

    /** Called on the delivery thread when the request failed. */
    public void deliverError(Exception error) {
    }

    /** Earlier requests go first. */
    @Override
    public int compareTo(m8_2 other) {
        return Integer.compare(D, other.D);
    }
}
