package com.google.android.gms.internal.ads;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The cache thread of the request queue: answers a request from the cache when it can, and
 * otherwise passes it to the network queue. Setting A and interrupting stops it.
 */
public class d8_2 extends Thread {
    public volatile boolean A;
    private final PriorityBlockingQueue<m8_2> cacheQueue;
    private final PriorityBlockingQueue<m8_2> networkQueue;
    private final w8_2 cache;
    private final e10 delivery;

    public d8_2(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, w8_2 cache, e10 delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            m8_2 request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (A) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.d("cache-queue-take");
            byte[] cached = cache.get(request.cacheKey());
            if (cached == null) {
                request.d("cache-miss");
                networkQueue.put(request);
            } else {
                request.d("cache-hit");
                delivery.postResponse(request, cached);
            }
        }
    }
}
