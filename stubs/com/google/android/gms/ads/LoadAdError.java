// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by the registries this build can reach):
// there is no ad network here, so every load answers "no fill". Only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
