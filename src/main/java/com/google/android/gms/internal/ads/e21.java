package com.google.android.gms.internal.ads;

/** The failure PocketDetectionService throws when it cannot switch the torch. */
public final class e21 extends RuntimeException {
    public e21(int code) {
        super("torch failure " + code);
    }
}
