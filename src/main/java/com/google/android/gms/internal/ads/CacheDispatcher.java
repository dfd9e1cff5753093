package com.google.android.gms.internal.ads;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The cache thread of the request queue: answers a request from the cache when it can, and
 * otherwise passes it to the network queue. Setting quit and interrupting stops it.
 */
public class CacheDispatcher extends Thread {
    public volatile boolean quit;
    private final PriorityBlockingQueue<Request> cacheQueue;
    private final PriorityBlockingQueue<Request> networkQueue;
    private final Cache cache;
    private final ResponseDelivery delivery;

    public CacheDispatcher(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, Cache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.addMarker("cache-queue-take");
            byte[] cached = cache.get(request.cacheKey());
            if (cached == null) {
                request.addMarker("cache-miss");
                networkQueue.put(request);
            } else {
                request.addMarker("cache-hit");
                delivery.postResponse(request, cached);
            }
        }
    }
}
