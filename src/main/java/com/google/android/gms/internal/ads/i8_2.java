package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Performs a request over the network and answers the response body. */
public interface i8_2 {
    byte[] a(m8_2 request) throws IOException;
}
