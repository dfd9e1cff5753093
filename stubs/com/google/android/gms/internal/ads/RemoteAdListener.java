// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by the registries this build can reach):
// there is no ad network here, so every load answers "no fill". Only the members the app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The SDK-side listener of a mediation adapter, reached across a binder. */
public interface RemoteAdListener {
    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;
}
