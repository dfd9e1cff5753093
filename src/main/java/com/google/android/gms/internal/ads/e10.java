package com.google.android.gms.internal.ads;

import android.os.Handler;

/** Delivers responses and errors on the handler's thread. */
public class e10 {
    private final Handler handler;

    public e10(Handler handler) {
        this.handler = handler;
    }

    public void postResponse(m8_2 request, byte[] body) {
        request.d("post-response");
        handler.post(() -> request.deliverResponse(body));
    }

    public void postError(m8_2 request, Exception error) {
        request.d("post-error");
        handler.post(() -> request.deliverError(error));
    }
}
