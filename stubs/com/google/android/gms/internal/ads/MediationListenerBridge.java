// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by the registries this build can reach):
// there is no ad network here, so every load answers "no fill". Only the members the app calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** Hands an adapter's interstitial events on to the SDK-side listener. */
public class MediationListenerBridge implements MediationInterstitialListener {
    public final RemoteAdListener listener;

    public MediationListenerBridge(RemoteAdListener listener) {
        this.listener = listener;
    }
}
