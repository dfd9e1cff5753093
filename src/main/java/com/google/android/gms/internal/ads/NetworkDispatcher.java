/*
 * Loops forever, taking requests from its queue and fetching each through the Network. On success
 * it stores the body in the Cache under the request's cache key, then posts it through
 * ResponseDelivery. An IOException is posted as an error instead, and nothing is cached.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * A network thread of the request queue: performs each request, caches and delivers its response.
 * Setting quit and interrupting stops it.
 */
public class NetworkDispatcher extends Thread {
    public volatile boolean quit;
    private final PriorityBlockingQueue<Request> queue;
    private final Network network;
    private final Cache cache;
    private final ResponseDelivery delivery;

    public NetworkDispatcher(PriorityBlockingQueue queue, Network network, Cache cache, ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    // Restores the interrupt flag that the caught exception cleared, then leaves
                    // the loop.
                    Thread.currentThread().interrupt();
                    return;
                }
                // An interrupt while quit is false is ignored, and the thread waits again.
                continue;
            }
            request.addMarker("network-queue-take");
            try {
                byte[] body = network.performRequest(request);
                request.addMarker("network-http-complete");
                // Caching comes before delivery, so the body is already in the cache when the
                // response is posted.
                cache.put(request.cacheKey(), body);
                delivery.postResponse(request, body);
            } catch (IOException e) {
                delivery.postError(request, e);
            }
        }
    }
}
