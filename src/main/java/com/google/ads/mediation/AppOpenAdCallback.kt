/*
 * Routes full-screen ad callbacks by mode. Mode 0 forwards show and dismiss events on the main
 * thread to the remote listener behind a mediation interstitial listener. Any other mode handles
 * an app open ad and keeps shared state in CurrentActivityHolder. Showing logs an analytics event
 * and raises the showing flag; dismissal lowers it, reloads the ad and restarts the app-open and
 * interstitial timers. In mode 1, a failed show also reloads the ad, and impressions raise a
 * shared counter that marks the session once a limit is reached.
 */
package com.google.ads.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.MediationListenerBridge
import com.google.android.gms.internal.ads.RemoteAdListener
import com.google.android.gms.internal.ads.SessionPrefs
import com.google.android.gms.internal.play_billing.CurrentActivityHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.antitheft.Utils.CountDownTimer
import app.ads.AdPlacements
import app.utils.ActivityLauncher
import app.ads.AdLoader

// mode 0 forwards to a mediation adapter listener, mode 1 handles the app open ad
class AppOpenAdCallback(
    val context: Any,
    val extra: Any,
    val mode: Int,
) : FullScreenContentCallback() {

    /**
     * Mode 0 stores the adapter in context and the listener in extra; the mode-0 branches cast
     * extra to MediationListenerBridge, so the listener passed here must be one or those casts
     * throw.
     */
    constructor(adapter: AbstractAdViewAdapter, callback: MediationInterstitialListener) :
        this(context = adapter, extra = callback, mode = 0)

    /**
     * Mode 1 stores the string in extra, and the dismiss and failure paths compare it with
     * "splash", so passing "splash" makes them continue from the splash screen through the
     * activity held in context.
     */
    constructor(activity: Activity, adUnitId: String) :
        this(context = activity, extra = adUnitId, mode = 1)

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                val callback = extra as MediationInterstitialListener as MediationListenerBridge
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
                Log.d("Ads", "Adapter called onAdOpened.")
                // A RemoteException from the remote listener is only logged at warning level, so
                // it never propagates out of this callback.
                try {
                    (callback.listener as RemoteAdListener).onAdOpened()
                } catch (e: RemoteException) {
                    Log.w("Ads", "#007 Could not call remote method.", e)
                }
            }

            else -> {
                FirebaseAnalytics.getInstance(CurrentActivityHolder.currentActivity)
                    .logEvent("admob_ad", Bundle().apply { putString("admob_ad", "appopen show") })
                // isShowingAd stays true until onAdDismissedFullScreenContent resets it, and the
                // held loadedAd reference is cleared.
                CurrentActivityHolder.isShowingAd = true
                CurrentActivityHolder.loadedAd = null
                if (AdPlacements.allAdsToast)
                    Toast.makeText(
                        CurrentActivityHolder.currentActivity, "AppOpenAd : on Ad Showed Full Screen Content",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                val callback = extra as MediationInterstitialListener as MediationListenerBridge
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
                Log.d("Ads", "Adapter called onAdClosed.")
                try {
                    (callback.listener as RemoteAdListener).onAdClosed()
                } catch (e: RemoteException) {
                    Log.w("Ads", "#007 Could not call remote method.", e)
                }
            }

            else -> {
                // A new app open ad is requested and both timers restart with their configured
                // delays before the showing flag is lowered.
                AdLoader.loadAppOpenAd()
                CountDownTimer.startTimerAppOpen(AdPlacements.showAppOpenAfterTime)
                CountDownTimer.startTimerInterstitial(AdPlacements.showInterstitialAfterTime)
                CurrentActivityHolder.isShowingAd = false
                if (extra == "splash") CurrentActivityHolder.continueFromSplash(context as Context)
                if (AdPlacements.allAdsToast)
                    Toast.makeText(
                        CurrentActivityHolder.currentActivity, "AppOpenAd : on Ad Dismissed Full Screen Content",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (mode) {
            // Only mode 1 reacts to a failed show; for mode 0 this callback does nothing.
            1 -> {
                Log.d("ajkhdd", "is failed ads")
                Log.d("SFYUDDF", "FAILED OPEN" + (error.message as String?))
                val doubleAD = AdPlacements.showAppOpenInterstitialOrNot

                // When showAppOpenInterstitialOrNot is set, a loading dialog takes over and the
                // splash continuation is skipped here; otherwise only a "splash" extra continues
                // from the splash screen, and in both cases a new app open ad is requested.
                if (doubleAD) {
                    ActivityLauncher.showLoadingDialogNoAds(
                        context as AppCompatActivity,
                        CurrentActivityHolder.currentActivity!!, "", extra as String, 1,
                    )
                } else if (extra == "splash") {
                    CurrentActivityHolder.continueFromSplash(context as Context)
                }
                AdLoader.loadAppOpenAd()
                if (AdPlacements.allAdsToast)
                    Toast.makeText(
                        CurrentActivityHolder.currentActivity, "AppOpenAd : on Ad Failed To Show Full Screen Content",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {
            1 -> {
                // The count rises on every impression in mode 1, and reaching the limit sets
                // "mySession".
                ActivityLauncher.adImpressionCount++
                if (ActivityLauncher.adImpressionCount >= AdPlacements.sessionImpressionLimit) {
                    // The flag is written only while still false, so impressions past the limit
                    // cause no further writes; with a limit of 3, the third impression sets it and
                    // the fourth only raises the count.
                    if (!SessionPrefs.preferences?.getBoolean("mySession", false)!!)
                        SessionPrefs.preferences!!.edit().apply {
                            putBoolean("mySession", true).apply()
                        }
                }
            }
        }
    }

}
