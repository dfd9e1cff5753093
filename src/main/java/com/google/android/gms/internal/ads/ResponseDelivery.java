/*
 * Hands responses and errors to the Handler's thread. Each post first marks the request, then
 * queues deliverResponse or deliverError there, so the calling thread only enqueues.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;

/** Delivers responses and errors on the handler's thread. */
public class ResponseDelivery {
    private final Handler handler;

    public ResponseDelivery(Handler handler) {
        this.handler = handler;
    }

    public void postResponse(Request request, byte[] body) {
        request.addMarker("post-response");
        handler.post(() -> request.deliverResponse(body));
    }

    public void postError(Request request, Exception error) {
        request.addMarker("post-error");
        handler.post(() -> request.deliverError(error));
    }
}
