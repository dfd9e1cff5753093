package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A request of the ads SDK's request queue: its url (also the cache key), the queue it was added
 * to, its sequence number and the markers of its way through the queue.
 */
public abstract class Request implements Comparable<Request> {
    public final String url;
    public Object requestQueue;
    public int sequence;
    public final List<String> markers = new ArrayList<>();

    protected Request(String url) {
        this.url = url;
    }

    /** Adds a marker. */
    public void addMarker(String marker) {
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
    public int compareTo(Request other) {
        return Integer.compare(sequence, other.sequence);
    }
}
