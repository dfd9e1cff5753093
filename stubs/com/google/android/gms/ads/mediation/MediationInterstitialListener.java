// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by the registries this build can reach):
// there is no ad network here, so every load answers "no fill". Only the members the app calls.
package com.google.android.gms.ads.mediation;

/** Receives a mediated interstitial's events. */
public interface MediationInterstitialListener {
}
