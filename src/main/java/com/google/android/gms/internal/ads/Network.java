package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Performs a request over the network and answers the response body. */
public interface Network {
    byte[] performRequest(Request request) throws IOException;
}
