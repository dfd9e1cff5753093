package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * A network thread of the request queue: performs each request, caches and delivers its response.
 * Setting A and interrupting stops it.
 */
public class j8_2 extends Thread {
    public volatile boolean A;
    private final PriorityBlockingQueue<m8_2> queue;
    private final i8_2 network;
    private final w8_2 cache;
    private final e10 delivery;

    public j8_2(PriorityBlockingQueue queue, i8_2 network, w8_2 cache, e10 delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            m8_2 request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (A) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.d("network-queue-take");
            try {
                byte[] body = network.a(request);
                request.d("network-http-complete");
                cache.put(request.cacheKey(), body);
                delivery.postResponse(request, body);
            } catch (IOException e) {
                delivery.postError(request, e);
            }
        }
    }
}
