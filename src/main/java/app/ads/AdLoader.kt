/*
 * Reads remote configuration flags, shows and loads app-open ads, and supplies Firebase settings,
 * component and installation helpers, all from one class whose integer kind picks the flag getFlag
 * returns. The ad methods share state in CurrentActivityHolder: showAd shows whatever loadedAd
 * holds, loadAppOpenAd starts a request only while loadedAd is null, and splashFallbackDone limits
 * the splash fallback in showAd to one pass. The remaining overrides either build a fixed Settings
 * value, rewrap each registrar component with a TracingFactory, fetch the installation id and
 * token, or only log.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import android.os.RemoteException
import android.util.Log

import analytics.EventLogger
import ads.AppOpenAdCallback
import base.BaseActivity
import com.google.ads.mediation.AppOpenAdCallback as AppOpenFullScreenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.ads.SessionPrefs
import com.google.android.gms.internal.measurement.AudienceFlags
import com.google.android.gms.internal.measurement.ConfigFlagGroup
import com.google.android.gms.internal.measurement.ClientFlags
import com.google.android.gms.internal.measurement.SessionFlags
import com.google.android.gms.internal.measurement.ConfigFlags
import com.google.android.gms.internal.measurement.SgtmFlagGroup
import com.google.android.gms.internal.measurement.ConsentFlagGroup
import com.google.android.gms.internal.measurement.SgtmFlags
import com.google.android.gms.internal.measurement.ConsentFlags
import com.google.android.gms.internal.measurement.CollectionFlagGroup
import com.google.android.gms.internal.measurement.CollectionFlags
import com.google.android.gms.internal.measurement.ServiceFlagGroup
import com.google.android.gms.internal.measurement.ServiceFlags
import com.google.android.gms.internal.measurement.UploadFlagGroup
import com.google.android.gms.internal.measurement.UploadFlags
import com.google.android.gms.internal.measurement.AudienceFlagGroup
import com.google.android.gms.internal.measurement.ClientFlagGroup
import com.google.android.gms.internal.measurement.SessionFlagGroup
import com.google.android.gms.internal.play_billing.CurrentActivityHolder
import app.utils.ActivityLauncher
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.installations.FirebaseInstallationsApi
import common.FeatureFlags
import kotlinx.coroutines.tasks.await
import limits.SessionLimits
import logs.LogStore
import org.json.JSONObject
import sessions.InstallationIdResult
import sessions.SessionGenerator
import settings.Settings
import settings.SettingsJsonTransform
import tracing.TracingFactory

class AdLoader : FlagSupplier, Continuation<Any?, Any?>, EventLogger, LogStore, SettingsJsonTransform, ComponentRegistrarProcessor {

    /**
     * The result type depends on kind, so callers must cast it to match: for example, kind 2
     * yields ClientFlags.f as String?, and kind 8 yields an Int. Each as cast throws
     * ClassCastException if the stored value has another type.
     */
    override fun getFlag(): Any? {
        // Each branch first calls group.get()!!, which throws if that holder is null, before reading
        // the flag. Kinds above 15, such as 19 or 22 from the other constructors, fall to the else
        // branch.
        return when (this.kind) {
            0 -> {
                ClientFlagGroup.group.get()!!
                ClientFlags.F.get() as Long
            }
            1 -> {
                ClientFlagGroup.group.get()!!
                ClientFlags.c.get() as Boolean
            }
            2 -> {
                ClientFlagGroup.group.get()!!
                ClientFlags.f.get() as String?
            }
            3 -> {
                SgtmFlagGroup.group.get()!!
                SgtmFlags.b.get() as Boolean
            }
            4 -> {
                SgtmFlagGroup.group.get()!!
                SgtmFlags.c.get() as Boolean
            }
            5 -> {
                ConfigFlagGroup.group.get()!!
                ConfigFlags.a.get() as Boolean
            }
            6 -> {
                ConsentFlagGroup.group.get()!!
                ConsentFlags.d.get() as Boolean
            }
            7 -> {
                AudienceFlagGroup.group.get()!!
                AudienceFlags.a.get() as Boolean
            }
            // The flag is stored as a Long, and toInt keeps only its low 32 bits, so values
            // outside the Int range wrap; kind 14 below does the same.
            8 -> {
                ClientFlagGroup.group.get()!!
                (ClientFlags.P.get() as Long).toInt()
            }
            9 -> {
                SessionFlagGroup.group.get()!!
                SessionFlags.c.get() as Boolean
            }
            10 -> {
                ClientFlagGroup.group.get()!!
                ClientFlags.C.get() as String?
            }
            11 -> {
                SessionFlagGroup.group.get()!!
                SessionFlags.a.get() as Boolean
            }
            12 -> {
                UploadFlagGroup.group.get()!!
                UploadFlags.a.get() as Boolean
            }
            13 -> {
                CollectionFlagGroup.group.get()!!
                CollectionFlags.a.get() as Boolean
            }
            14 -> {
                ClientFlagGroup.group.get()!!
                (ClientFlags.X.get() as Long).toInt()
            }
            15 -> {
                ServiceFlagGroup.group.get()!!
                ServiceFlags.g.get() as Boolean
            }
            else -> {
                ServiceFlagGroup.group.get()!!
                ServiceFlags.i.get() as Boolean
            }
        }
    }

    /**
     * Set only by the constructors: the one-argument form stores any value, the two-argument form
     * stores 23 to 27 or 29 unchanged and 22 for anything else, and the no-argument form stores
     * 19.
     */
    @JvmField
    var kind: Int


    companion object {

        @JvmField
        var instance: AdLoader? = null

        /**
         * With no ad showing and none loaded, the outcome depends on mySession, placement and
         * splashFallbackDone. For example, with mySession false, placement "home", a current
         * activity present and showAppOpenInterstitialOrNot false, the method returns without
         * doing anything.
         */
        @JvmStatic
        fun showAd(me: Activity?, placement: String?) {
            if (!CurrentActivityHolder.isShowingAd) {
                // me!! is evaluated outside any try, so a null activity throws out of showAd
                // before any branch runs, and a null placement becomes the empty string.
                val callback = AppOpenFullScreenCallback(me!!, placement ?: "")
                val appOpenAd = CurrentActivityHolder.loadedAd
                if (appOpenAd != null) {
                    // The callback is set on the ad before it is shown, so it sees every event.
                    appOpenAd.fullScreenContentCallback = callback

                    try {
                        // The ad is shown on CurrentActivityHolder.currentActivity, not on me, and
                        // only RemoteException is caught here; any other exception leaves the
                        // method.
                        appOpenAd.show(CurrentActivityHolder.currentActivity!!)
                    } catch (e: RemoteException) {
                        Log.w("Ads", "#007 Could not call remote method.", e)
                    }
                } else {
                    Log.d("ajkhdd", "is not avalable ads")
                    try {

                        // This read is inside the try, so a null preferences object throws a
                        // NullPointerException that the catch below prints instead of propagating.
                        val mySession = SessionPrefs.preferences?.getBoolean("mySession", false)!!
                        if(mySession){
                            // With mySession set, execution reaches continueFromSplash only for "splash" while
                            // splashFallbackDone is false, and this path does not set it.
                            if(placement != "splash" || CurrentActivityHolder.splashFallbackDone){
                                return
                            }
                        }else {
                            if (placement == "splash" && !CurrentActivityHolder.splashFallbackDone) {
                                if(AdPlacements.showAppOpenInterstitialOrNot){
                                    // The type is checked here before showing the dialog, and an
                                    // activity of another type is only logged, while
                                    // splashFallbackDone is still set below.
                                    if (me is BaseActivity) {
                                        ActivityLauncher.showLoadingDialogNoAds(
                                            me, CurrentActivityHolder.currentActivity!!, "", "splash", 1
                                        )
                                    } else {
                                        Log.e("TypeError", "Context is not an instance of AppCompatActivity")
                                    }
                                } else {
                                    if (placement == "splash") {
                                        CurrentActivityHolder.continueFromSplash(me!!)
                                    }
                                }

                                // Setting splashFallbackDone makes this splash fallback run at most
                                // once; later splash calls take the paths below.
                                CurrentActivityHolder.splashFallbackDone = true

                                return
                            }

                            // Without a current activity, nothing is shown and execution does not
                            // reach continueFromSplash.
                            val current = CurrentActivityHolder.currentActivity ?: return
                            if(AdPlacements.showAppOpenInterstitialOrNot){
                                // Here the activity is cast to BaseActivity without a check, so an
                                // activity of another type throws ClassCastException, which the
                                // catch below prints.
                                ActivityLauncher.showLoadingDialogNoAds(current as BaseActivity, current, "", "", 1)
                                return
                            }
                            if(placement != "splash") {
                                return
                            }
                        }

                        // Reached in two cases: mySession true for the first "splash" call, or
                        // mySession false for a "splash" call after the fallback ran, with
                        // showAppOpenInterstitialOrNot false.
                        CurrentActivityHolder.continueFromSplash(me!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                Log.d("ajkhdd", "is not showing ads")

            }
        }

        /**
         * Nothing is requested for premium users or when mySession is true, and currentActivity!!
         * or openAppId!! throws if either is null when a request is needed.
         */
        @JvmStatic
        fun loadAppOpenAd() {
            if (!ActivityLauncher.isPremium) {
                // This read has no catch, so a null SessionPrefs.preferences throws out of this method.
                val mySession = SessionPrefs.preferences?.getBoolean("mySession", false)!!
                if (mySession == false){
                // A new load starts only while no ad is held, so repeated calls do not stack
                // requests. The callback is stored in loadCallback before the request uses it.
                if((CurrentActivityHolder.loadedAd == null)) {
                    CurrentActivityHolder.loadCallback = AppOpenAdCallback()
                    val adRequest = AdRequest.Builder().build()
                    AppOpenAd.load(
                        CurrentActivityHolder.currentActivity!!,
                        AdPlacements.openAppId!!,
                        adRequest,
                        CurrentActivityHolder.loadCallback!!,
                    )
                }
            }

            }
        }

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator? {
            // Casting to the non-null SessionGenerator throws if the component lookup yields null,
            // so this method never actually returns null.
            return FirebaseApp.getInstance().get(SessionGenerator::class.java) as SessionGenerator
        }

        @JvmStatic
        fun createBackoffPolicy(
            launcher: TimeProvider
        ): Settings? {
            val maxRetryAttempts =  4
            val failureThreshold = 8
            val params = FeatureFlags(
                true, false, false)
            // The first argument is the current time plus 1 × 60 × 60 × 1000 = 3,600,000 ms, one
            // hour ahead; the other arguments are fixed, so every call differs only in that
            // timestamp.
            return Settings(
               (System.currentTimeMillis() + 1L * 60L * 60L * 1000L),
                SessionLimits(failureThreshold, maxRetryAttempts),
                params,
                10.0,
              1.2,
                60)
        }
    }


    override fun onSetup() {

    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The second argument is ignored. For example, kind 25 is kept and kind 28 becomes 22; in
     * getFlag both reach the else branch.
     */
    constructor(kind: Int, ignored: Int) {
        this.kind = when (kind) {
            23, 24, 25, 26, 27, 29 -> kind
            else -> {
                22
            }
        }
    }

    /**
     * 19 has no case of its own in getFlag, so such an instance returns ServiceFlags.i.
     */
    constructor() : this(19)

    /**
     * Returns a new list with the same size and order as registrar.components; a component whose
     * name is null is added as it is.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): MutableList<Component<*>> {
        val newComponents = ArrayList<Component<*>>()
        for (component in registrar.components) {
            var c = component
            val name = c.name
            if (name != null) {
                val newFactory =
                    TracingFactory(1, c, name)
                // The copy keeps every other field of the component.
                c = (c as Component<Any?>).withFactory(newFactory)
            }
            newComponents.add(c)
        }
        return newComponents
    }

    /**
     * persisted is not read, so the result equals createBackoffPolicy(launcher) whatever JSON is
     * passed.
     */
    override fun createSettings(launcher: TimeProvider, persisted: JSONObject): Settings? {
        return createBackoffPolicy(launcher)
    }


    override fun getAppName(): String? {
        return null
    }

    override fun onEvent(message: String, time: Long) {
    }

    /**
     * Each lookup has its own try, so a failed token leaves uid as "" while fid is still fetched,
     * and the reverse; InstallationIdResult takes fid first, then uid.
     */
    suspend fun fetchInstallationId(installations: FirebaseInstallationsApi): InstallationIdResult {
        var uid = ""
        var fid = ""
        try {
            uid = installations.getToken(false).await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
        }

        try {
            // A null id fails the !! check, which the catch below logs, so fid stays "".
            fid = installations.id.await()!!
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id ." ,e)
        }

        val result = InstallationIdResult(fid, uid)
        return result
    }

    /**
     * A failed task is only logged, and both outcomes return null, so a task chained after this
     * continuation gets no value from it.
     */
    override fun then(then: Task<Any?>): Any? {
        if (!then.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings." , then.exception)
        }
        return null
    }

    /**
     * params is never read, and the event is not forwarded anywhere; a debug line is written only
     * when the FirebaseCrashlytics tag is loggable at DEBUG.
     */
    override fun logCrashEvent(params: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }
}
