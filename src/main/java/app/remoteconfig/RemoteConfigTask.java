/*
 * Acts as one callback object that several asynchronous APIs can hold, with an integer kind and
 * two constructor objects deciding which job it does when called. Remote-config fetch completions
 * copy JSON-encoded ad settings into static AdPlacements fields, post the splash step and keep
 * daily session counters in shared preferences. Other kinds record fetch status, release in-flight
 * request keys, delete stored events or record dropped ones, or open and supervise a realtime
 * config stream. Purchase acknowledgements set ActivityLauncher.isPremium, and responses are
 * passed on to two listeners. Each entry point casts the two stored objects to the types its kind
 * expects, so a mismatched kind and argument pair fails with ClassCastException.
 */
package app.remoteconfig;

import a8.Response;
import a8.ResponseListener;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.SessionPrefs;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralledor.findmyphone.R;

import app.ads.AdPlacements;
import app.listeners.SplashRunnable;
import app.settings.AppSettings;

import com.ralledor.antitheft.Activities.SplashScreen;

import f8.IntentTaskCounter;
import f8.RequestDeduplicator;

import app.utils.ActivityLauncher;

import i8.FirebaseRemoteConfigFetchThrottledException;
import i8.FirebaseRemoteConfigServerException;

import app.ads.nativead.ConfigMetadata;
import app.ads.nativead.RealtimeConfigClient;

import j8.ConfigFetchHandler;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import transport.worker.EventUploader;
import transport.worker.DroppedLogEvents;

import storage.EventsTable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Shared callback that implements several listener interfaces and picks its behaviour by {@code kind}.
 */
public final class RemoteConfigTask implements SynchronizationGuard.CriticalSection, ResponseListener, OnCompleteListener, AcknowledgePurchaseResponseListener, Continuation {
    /**
     * Selects the branch in onComplete (0 versus any other value), execute (1 versus any other
     * value) and then (4, 5, 6, otherwise the realtime connection); onAcknowledgePurchaseResponse
     * and onResponse ignore it.
     */
    public final int kind;
    /**
     * First constructor argument; its real type depends on kind, for example an IntentTaskCounter,
     * a remote config instance, an EventUploader, a Purchase, a listener, a RequestDeduplicator, a
     * ConfigFetchHandler or a RealtimeConfigClient.
     */
    public final Object mPurchaseLocal;
    /**
     * Second constructor argument, read together with the first; it may hold an Intent, a Context,
     * an event id list or count map, a listener, a request key, a header map, a Date or the
     * connection Task, not necessarily a Context.
     */
    public final Object mContext;

    /**
     * Argument order is (first object, kind, second object), which differs from the field order,
     * so callers must pass the kind in the middle.
     */
    public RemoteConfigTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.mPurchaseLocal = obj;
        this.mContext = obj2;
    }

    // Opens the realtime stream from the finished HTTP task, then either schedules a retry or reports the error.
    private final Task connectRealtime() {
        // Used by the default branch of then: the first object is the realtime client and the
        // second is the task that produced its HTTP connection.
        RealtimeConfigClient client = (RealtimeConfigClient) this.mPurchaseLocal;
        Task connectionTask = (Task) this.mContext;
        client.getClass();
        // Starts true so that a failure before any response code exists, such as a failed
        // connection task, is treated as retryable.
        boolean retryable = true;
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed connection task is wrapped in an IOException so that it reaches the same
            // catch and finally path as a network error.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            } else {
                // The connecting flag is set under the client's monitor, the same lock the finally
                // block uses to clear it.
                synchronized (client) {
                    client.connecting = true;
                }
                connection = (HttpURLConnection) connectionTask.getResult();
                responseCode = connection.getResponseCode();
            }
            // Only a 200 response resets the retry budget to 8, clears the realtime backoff and
            // starts listening; listen() runs on this thread until the stream ends or throws.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                synchronized (client) {
                    client.retriesLeft = 8;
                }
                client.metadata.setRealtimeBackoff(0, ConfigMetadata.NO_BACKOFF_TIME);
                client.stream(connection).listen();
            }

        } catch (IOException e) {
            // IOException is logged and swallowed, so responseCode stays null when the failure
            // came before getResponseCode and retryable stays true.
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            // The finally block runs on every path, including after a successful stream ends, so
            // the connection is always closed and the flag cleared before the retry decision.
            RealtimeConfigClient.close(connection);
            synchronized (client) {
                client.connecting = false;
            }
            // With no response code the retryable default stands; otherwise
            // RealtimeConfigClient.isRetryable decides.
            if (responseCode != null) {
                if (!RealtimeConfigClient.isRetryable(responseCode)) {
                    retryable = false;
                }
            }
            // Each retryable outcome records a failed stream at the current wall-clock time before
            // the backoff or retry decision below.
            if (retryable) {
                client.clock.getClass();
                client.recordFailedStream(new Date(System.currentTimeMillis()));
            }
            // A 200 code never reaches the give-up branch, so a stream that ended normally always
            // goes to retryAfterBackoff; for example a non-retryable 403 goes to giveUp with a
            // message read from the error stream.
            if (!retryable && responseCode != HttpURLConnection.HTTP_OK) {
                String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    errorMessage = RealtimeConfigClient.forbiddenMessage(connection.getErrorStream());
                }
                // The server exception carries the HTTP status and the message; the trailing 0 is
                // passed through unchanged.
                client.giveUp(new FirebaseRemoteConfigServerException(responseCode, errorMessage, 0));
            } else {
                client.retryAfterBackoff();
            }
        }
        // The task returned to the continuation always succeeds with null, whatever happened
        // above, because errors are reported through the client instead.
        return Tasks.forResult(null);
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 hands the Intent back to the task counter; every other kind treats this as the
        // remote-config fetch completion.
        switch (this.kind) {
            case 0:
                ((IntentTaskCounter) this.mPurchaseLocal).finishTask((Intent) this.mContext);
                break;
            default:
                try {
                    FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.mPurchaseLocal;
                    Context context = (Context) this.mContext;
                    // Kotlin-style null checks throw NullPointerException with these parameter
                    // names if either stored object or the task is null.
                    Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$mFirebaseRemoteConfig");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(task, "it");
                    // When the fetch task failed, nothing below runs: no settings are copied, the
                    // splash step is not posted and session counters are left alone.
                    if (task.isSuccessful()) {
                        // Set before any JSON is parsed, so it stays true even if a parse error
                        // later aborts this method.
                        AppSettings.remoteConfigLoaded = true;
                        String allAdsIds = firebaseRemoteConfig.getString("ALL_ADS_IDS");
                        // Each config group is parsed only when its string is non-empty; an empty
                        // string leaves the current static values untouched.
                        if (allAdsIds.length() > 0) {
                            // JSONObject.getString and getInt throw JSONException on a missing key
                            // or wrong type, which aborts the whole method with fields set up to
                            // that key kept and later groups skipped.
                            JSONObject adIds = new JSONObject(allAdsIds);
                            AdPlacements.bannerId = adIds.getString("BANNER_ID");
                            AdPlacements.bannerIdSplash = adIds.getString("BANNER_ID_SPLASH");
                            AdPlacements.collapsibleBannerId = adIds.getString("COLLAPSIBLE_BANNER_ID");
                            AdPlacements.interstitialId = adIds.getString("INTERSTITIAL_ID");
                            AdPlacements.openAppId = adIds.getString("OPEN_APP_ID");
                            AdPlacements.nativeId = adIds.getString("NATIVE_ID");
                            AdPlacements.nativeWithoutMedia = adIds.getString("NATIVE_WITHOUT_MEDIA");
                            AdPlacements.nativeWithoutMediaSplash = adIds.getString("NATIVE_WITHOUT_MEDIA_SPLASH");
                        }
                        String bannerAds = firebaseRemoteConfig.getString("BANNER_ADS");
                        if (bannerAds.length() > 0) {
                            // Each banner value is read as an integer per screen and position, so
                            // the remote JSON must hold numbers (or numeric strings) under these
                            // exact keys.
                            JSONObject banners = new JSONObject(bannerAds);


                            AdPlacements.bannerTopSplash = banners.getInt("Banner_Top_SplashActivity");
                            AdPlacements.bannerBottomSplash = banners.getInt("Banner_Bottom_SplashActivity");
                            AdPlacements.bannerTopLanguages = banners.getInt("Banner_Top_LanguagesActivity");
                            AdPlacements.bannerBottomLanguages = banners.getInt("Banner_Bottom_LanguagesActivity");
                            AdPlacements.bannerBottomIntroduction = banners.getInt("Banner_Bottom_IntroductionActivity");
                            AdPlacements.bannerTopIntroduction = banners.getInt("Banner_Top_IntroductionActivity");
                            AdPlacements.bannerTopHome = banners.getInt("Banner_Top_HomeActivity");
                            AdPlacements.bannerBottomHome = banners.getInt("Banner_Bottom_HomeActivity");
                            AdPlacements.bannerTopSelvoRa = banners.getInt("Banner_Top_SelvoRaActivity");
                            AdPlacements.bannerBottomSelvoRa = banners.getInt("Banner_Bottom_SelvoRaActivity");
                            AdPlacements.bannerTopAiAntiTheft = banners.getInt("Banner_Top_AIAntiTheftActivity");
                            AdPlacements.bannerBottomAiAntiTheft = banners.getInt("Banner_Bottom_AIAntiTheftActivity");
                            AdPlacements.bannerTopAiAntiTheft = banners.getInt("Banner_Top_AIAntiTheftActivity");
                            AdPlacements.bannerTopBatteryDetection = banners.getInt("Banner_Top_BatteryDetectionActivity");
                            AdPlacements.bannerBottomBatteryDetection = banners.getInt("Banner_Bottom_BatteryDetectionActivity");
                            AdPlacements.bannerTopWhistle = banners.getInt("Banner_Top_WhistleActivity");
                            AdPlacements.bannerBottomWhistle = banners.getInt("Banner_Bottom_WhistleActivity");
                            AdPlacements.bannerTopDontTouch = banners.getInt("Banner_Top_DontTouchActivity");
                            AdPlacements.bannerBottomDontTouch = banners.getInt("Banner_Bottom_DontTouchActivity");
                            AdPlacements.bannerTopExit = banners.getInt("Banner_Top_ExitActivity");
                            AdPlacements.bannerBottomExit = banners.getInt("Banner_Bottom_ExitActivity");
                            AdPlacements.bannerTopSettings = banners.getInt("Banner_Top_SettingsActivity");
                            AdPlacements.bannerBottomSettings = banners.getInt("Banner_Bottom_SettingsActivity");
                            AdPlacements.bannerTopWireless = banners.getInt("Banner_Top_WirelessActivity");
                            AdPlacements.bannerBottomWireless = banners.getInt("Banner_Bottom_WirelessActivity");
                        }
                        String interstitialAds = firebaseRemoteConfig.getString("INTERSTITIAL_ADS");
                        if (interstitialAds.length() > 0) {
                            // Integer settings for interstitials shown on each screen transition;
                            // the keys must match the remote JSON exactly, spelling included, or
                            // parsing stops here.
                            JSONObject interstitials = new JSONObject(interstitialAds);


                            AdPlacements.backInterstitialLanguagesToSettings = interstitials.getInt("Back_Interstitial_LanguagesToSettings");
                            AdPlacements.interstitialLanguageToIntro = interstitials.getInt("Interstitial_Language_To_Intro");
                            AdPlacements.interstitialLanguageToSettings = interstitials.getInt("Interstitial_Language_To_SettingsActivity");
                            AdPlacements.interstitialIntroToHome = interstitials.getInt("Interstitial_Intro_To_HomeActivity");
                            AdPlacements.interstitialHomeToExit = interstitials.getInt("Interstitial_Home_To_Exit");
                            AdPlacements.interstitialHomeToAiAntiTheft = interstitials.getInt("Interstitial_Home_To_AIAntiTheftActivity");
                            AdPlacements.interstitialHomeToSelvoRa = interstitials.getInt("Interstitial_Home_To_SelvoRaActivity");
                            AdPlacements.interstitialHomeToWhistle = interstitials.getInt("Interstitial_Home_To_WhistleActivity");
                            AdPlacements.interstitialHomeToDontTouch = interstitials.getInt("Interstitial_Home_To_DontTouchActivity");
                            AdPlacements.interstitialHomeToWireless = interstitials.getInt("Interstitial_Home_To_WirelessActivity");
                            AdPlacements.interstitialHomeToBatteryDetection = interstitials.getInt("Interstitial_Home_To_BatteryDetectionActivity");
                            AdPlacements.interstitialHomeToSettings = interstitials.getInt("Interstitial_Home_To_SettingsActivity");
                            AdPlacements.interstitialInAppToHome = interstitials.getInt("Interstitial_InApp_To_HomeActivity");
                            AdPlacements.interstitialSelvoRaToHome = interstitials.getInt("Interstitial_SelvoRaActivity_To_HomeActivity");
                            AdPlacements.interstitialWhistleToMain = interstitials.getInt("Interstitial_WhistleActivity_To_MainActivity");
                            AdPlacements.interstitialAiAntiTheftToMain = interstitials.getInt("Interstitial_AIAntiTheftActivity_To_MainActivity");
                            AdPlacements.interstitialAiAntiTheftToInAppPurchase = interstitials.getInt("Interstitial_AIAntiTheftActivity_To_InAppPurchaseActivity");
                            AdPlacements.interstitialBatteryDetectionToMain = interstitials.getInt("Interstitial_BatteryDetectionActivity_To_MainActivity");
                            AdPlacements.interstitialDontTouchToMain = interstitials.getInt("Interstitial_DontTouchActivity_To_MainActivity");
                            AdPlacements.interstitialExitToMain = interstitials.getInt("Interstitial_Exit_To_MainActivity");
                            AdPlacements.interstitialExitToSelvoRa = interstitials.getInt("Interstitial_Exit_To_SelvoRaActivity");
                            AdPlacements.interstitialExitToDontTouch = interstitials.getInt("Interstitial_Exit_To_DontTouchActivity");
                            AdPlacements.interstitialExitToAiAntiTheft = interstitials.getInt("Interstitial_Exit_To_AIAntiTheftActivity");
                            AdPlacements.interstitialReturningHomeToMain = interstitials.getInt("Interstial_ReturningHome_To_MainActivity");
                            AdPlacements.interstitialReturningHomeToSelvoRa = interstitials.getInt("Interstitial_ReturningHome_To_SelvoRaActivity");
                            AdPlacements.interstitialReturningHomeToDontTouch = interstitials.getInt("Interstitial_ReturningHome_To_DontTouchActivity");
                            AdPlacements.interstitialSettingsToInAppPurchase = interstitials.getInt("Interstitial_SettingsActivity_To_InAppPurchaseActivity");
                            AdPlacements.interstitialSettingsToExit = interstitials.getInt("Interstitial_SettingsActivity_To_ExitActivity");
                            AdPlacements.interstitialSettingsToLanguage = interstitials.getInt("Interstitial_SettingsActivity_To_LanguageActivity");
                            AdPlacements.interstitialWirelessToHome = interstitials.getInt("Interstitial_WirelessActivity_To_HomeActivity");
                        }
                        String appOpenAndNativeAds = firebaseRemoteConfig.getString("APPOPEN_AND_NATIVE_ADS");
                        if (appOpenAndNativeAds.length() > 0) {
                            // Integer settings for the app-open ad on splash and for native ads
                            // per screen.
                            JSONObject appOpenAndNative = new JSONObject(appOpenAndNativeAds);
                            AdPlacements.appOpenSplash = appOpenAndNative.getInt("AppOpenSplash");
                            AdPlacements.nativeHomeSecond = appOpenAndNative.getInt("Native_Home_Second");
                            AdPlacements.nativeHomeFirst = appOpenAndNative.getInt("Native_Home_First");
                            AdPlacements.nativeSelvoRa = appOpenAndNative.getInt("Native_SelvoRaActivity");
                            AdPlacements.nativeWhistle = appOpenAndNative.getInt("Native_WhistleActivity");
                            AdPlacements.nativeDontTouch = appOpenAndNative.getInt("Native_DontTouchActivity");
                            AdPlacements.nativeBatteryDetection = appOpenAndNative.getInt("Native_BatteryDetectionActivity");
                            AdPlacements.nativeExit = appOpenAndNative.getInt("Native_ExitActivity");
                            AdPlacements.nativeReturningHome = appOpenAndNative.getInt("Native_ReturningHomeActivity");
                            AdPlacements.nativeSettings = appOpenAndNative.getInt("Native_SettingsActivity");
                            AdPlacements.nativeWireless = appOpenAndNative.getInt("Native_WirelessActivity");
                            AdPlacements.nativeAiAntiTheft1 = appOpenAndNative.getInt("Native_AIAntiTheftActivity_1");
                            AdPlacements.nativeAiAntiTheft2 = appOpenAndNative.getInt("Native_AIAntiTheftActivity_2");
                            AdPlacements.nativeAiAntiTheft3 = appOpenAndNative.getInt("Native_AIAntiTheftActivity_3");
                        }
                        String otherParameter = firebaseRemoteConfig.getString("OTHER_PARAMETER");
                        if (otherParameter.length() > 0) {
                            // Mixed booleans, integers and strings; getBoolean also accepts the
                            // strings "true" and "false", and colour values are stored as the raw
                            // strings from the JSON.
                            JSONObject other = new JSONObject(otherParameter);


                            AdPlacements.appOpenSplashBackground = other.getBoolean("AppOpenSplashBackground");
                            AdPlacements.allAdsToast = other.getBoolean("AllAdsToast");
                            AdPlacements.interstitialDialogShowTime = other.getInt("InterstitialDialogShowTime");
                            AdPlacements.showBannerStroke = other.getBoolean("ShowBannerStroke");
                            other.getBoolean("ShowUpdateDialog");
                            AdPlacements.showInAppAfterIntro = other.getBoolean("ShowInAppAfterIntro");
                            AdPlacements.showInAppAfterReturning = other.getBoolean("ShowInAppAfterReturning");
                            AdPlacements.splashNativeActionColor = other.getString("SplashNativeActionColor");
                            AdPlacements.languageNativeActionColor = other.getString("LanguageNativeActionColor");
                            AdPlacements.introNativeActionColor = other.getString("IntroNativeActionColor");
                            AdPlacements.nativeActionColorOther = other.getString("NativeActionColorOther");
                            AdPlacements.nativeBgSplash = other.getString("NativeBgSplash");
                            AdPlacements.nativeBgLanguage = other.getString("NativeBgLanguage");
                            AdPlacements.nativeBgIntro = other.getString("NativeBgIntro");
                            AdPlacements.nativeBgOther = other.getString("NativeBgOther");
                            AdPlacements.appLink = other.getString("AppLink");
                            AdPlacements.ifAppSuspend = other.getBoolean("IfAppSuspend");
                            AdPlacements.showAppOpenInterstitialOrNot = other.getBoolean("ShowAppopenInterstitialOrNot");
                            AdPlacements.thirdPartyFlag = other.getBoolean("ThirdPartyFlag");
                            // The session limit parsed here is read below in the same call, so the
                            // reset check uses the freshly fetched value.
                            AdPlacements.sessionCountLimit = other.getInt("SessionCountLimit");
                            AdPlacements.clickCountLimit = other.getInt("ClickCountLimit");
                            AdPlacements.nativeBgOrStrokeSplash = other.getInt("SetNativeBG_Or_Stroke_Splash");
                            AdPlacements.nativeBgOrStrokeIntro = other.getInt("SetNativeBG_Or_Stroke_Intro");
                            AdPlacements.nativeBgOrStrokeLanguages = other.getInt("SetNativeBG_Or_Stroke_Languages");
                            AdPlacements.nativeBgOrStrokeOthers = other.getInt("SetNativeBG_Or_Stroke_Others");
                            AdPlacements.showAppOpenAfterTime = other.getInt("ShowAppopenAfterTime");
                            AdPlacements.showInterstitialAfterTime = other.getInt("ShowInterstitialAfterTime");
                            AdPlacements.showAppOpenAfterEmailRating = other.getBoolean("ShowAppopenAfterEmailRating");
                            AdPlacements.showAppOpenAfterPlayStoreRating = other.getBoolean("ShowAppopenAfterPlaystoreRating");
                            AdPlacements.showAppOpenAfterPrivacyPolicy = other.getBoolean("ShowAppopenAfterPrivacyPolicy");
                            AdPlacements.showAppOpenAfterShareApp = other.getBoolean("ShowAppopenAfterShareApp");
                        }

                        // The splash step is posted to the main looper with a 3000 ms delay before
                        // the session bookkeeping, so the early return below does not cancel it.
                        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable((SplashScreen) context, 2), 3000L);
                        // Dates are compared as yyyy-MM-dd strings in the default locale, so any
                        // later call on the same calendar day produces the same string.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String currentDate = sdf.format(new Date());
                        SharedPreferences prefs = SessionPrefs.preferences;
                        Boolean mySession = null;
                        // A null preference store or no stored date makes lastSessionDate null,
                        // which never equals today's string and so leads straight to the reset.
                        String lastSessionDate = prefs != null ? prefs.getString("last_session_date", null) : null;
                        // On the same day the session counters are only reset once the session limit is reached
                        if (Intrinsics.areEqual(currentDate, lastSessionDate)) {
                            Log.d("ajhdad", "saving");
                            SharedPreferences countPrefs = SessionPrefs.preferences;
                            Integer sessionCount;
                            if (countPrefs != null) {
                                sessionCount = countPrefs.getInt("sessionNum", 0);
                            } else {
                                sessionCount = null;
                            }
                            // If the preference store is null on this path the check throws
                            // NullPointerException instead of continuing.
                            Intrinsics.checkNotNull(sessionCount);
                            int count = sessionCount;
                            int limit = AdPlacements.sessionCountLimit;
                            SharedPreferences sessionPrefs = SessionPrefs.preferences;
                            if (sessionPrefs != null) {
                                mySession = sessionPrefs.getBoolean("mySession", false);
                            }
                            Intrinsics.checkNotNull(mySession);
                            // Returns unless both conditions hold, so the reset on the same day
                            // needs the flag set and the count exactly equal to the limit; a count
                            // above the limit does not trigger it.
                            if (!mySession || count != limit) {
                                return;
                            }
                        }
                        // Reached on a new day, on a missing stored date, or when today's session
                        // limit was reached; each case zeroes the counter, clears the flag and
                        // stores today's date.
                        Log.d("ajhdad", "clear");
                        SharedPreferences session = SessionPrefs.preferences;
                        // Unlike the date write below, the counter and flag writes require a
                        // non-null preference store and throw if it is missing.
                        Intrinsics.checkNotNull(session);
                        SharedPreferences.Editor countEditor = session.edit();
                        countEditor.putInt("sessionNum", 0);
                        // apply() writes asynchronously, and each value uses its own editor, so
                        // the three writes are committed separately.
                        countEditor.apply();
                        SharedPreferences flagPrefs = SessionPrefs.preferences;
                        Intrinsics.checkNotNull(flagPrefs);
                        SharedPreferences.Editor flagEditor = flagPrefs.edit();
                        flagEditor.putBoolean("mySession", false);
                        flagEditor.apply();
                        // The date write is fully null-guarded, so a missing store or editor skips
                        // it silently.
                        Intrinsics.checkNotNull(currentDate);
                        SharedPreferences datePrefs = SessionPrefs.preferences;
                        if (datePrefs != null) {
                            SharedPreferences.Editor editor = datePrefs.edit();
                            if (editor != null) {
                                SharedPreferences.Editor edit = editor.putString("last_session_date", currentDate);
                                if (edit != null) {
                                    edit.apply();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // JSONException is checked and onComplete cannot declare it, so it is rethrown
                    // unchecked; the throw keyword only satisfies the compiler, since sneakyThrow
                    // never returns.
                    throw sneakyThrow(e);
                }
        }
    }

    @Override
    public final Object execute() {
        // Both branches treat the first object as the EventUploader; kind 1 deletes events by id
        // and any other kind records dropped-event counts.
        int i = this.kind;
        Object obj = this.mContext;
        EventUploader eventDatabase = (EventUploader) this.mPurchaseLocal;
        switch (i) {
            case 1:
                Iterable iterable = (Iterable) obj;
                EventsTable eventsTable = (EventsTable) eventDatabase.eventStore;
                eventsTable.getClass();
                Iterator it = iterable.iterator();
                // The DELETE is only built when at least one id exists, so an empty id list issues
                // no statement.
                if (it.hasNext()) {
                    // The ids from the same iterable are turned into the parenthesised list
                    // appended after the IN keyword of the delete statement.
                    String valueOf = String.valueOf(EventsTable.toInClause(iterable));
                    eventsTable.getDatabase().compileStatement("DELETE FROM events WHERE _id in ".concat(valueOf)).execute();
                }
                break;
            default:
                // The map goes from backend name to dropped count; each value must be an Integer
                // or the cast throws ClassCastException.
                Map map = (Map) obj;
                eventDatabase.getClass();
                Iterator<Map.Entry> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = entries.next();
                    // The int count is widened to long for the dropped-event record; for example
                    // an entry of "backendA" to 5 records 5 events for that source.
                    long longValue = ((Integer) entry.getValue()).intValue();
                    // Every entry in this branch is recorded with the same fixed INVALID_PAYLOD
                    // reason, whatever caused the drop.
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    EventsTable eventsTable2 = (EventsTable) eventDatabase.guard;
                    eventsTable2.getClass();
                    String backendName = (String) entry.getKey();
                    DroppedLogEvents dropped = new DroppedLogEvents(longValue, backendName, reason);
                    // The count, reason and source are read back from the record object and passed
                    // to the events table one entry at a time.
                    eventsTable2.recordLogEventDropped(dropped.count, dropped.reason, dropped.logSource);
                }
                break;
        }
        // Both branches return null, so any result value carries no meaning.
        return null;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase purchases  = (Purchase) this.mPurchaseLocal;
        Context context = (Context) this.mContext;
        Intrinsics.checkNotNullParameter(purchases, "$purchases");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code; any other result leaves the premium
        // flag unchanged.
        if (billingResult.getResponseCode() == 0) {
            // The product list's string form is checked with t9.h_2.d0 against each of the four
            // product strings held in resources, one check per plan.
            String str = purchases.getProducts().toString();
            String weekly = context.getString(R.string.oneWeek);
            Intrinsics.checkNotNull(weekly);
            if (t9.h_2.d0(str, weekly)) {
                // The flag is only ever set to true here; a purchase matching none of the four
                // strings leaves it as it was, and nothing in this method sets it to false.
                ActivityLauncher.isPremium = true;
            }
            String str2 = purchases.getProducts().toString();
            String monthly = context.getString(R.string.oneMonth);
            Intrinsics.checkNotNull(monthly);
            if (t9.h_2.d0(str2, monthly)) {
                ActivityLauncher.isPremium = true;
            }
            String str3 = purchases.getProducts().toString();
            String threeMonth = context.getString(R.string.threeMonth);
            Intrinsics.checkNotNull(threeMonth);

            if (t9.h_2.d0(str3, threeMonth)) {
                ActivityLauncher.isPremium = true;
            }

            String str4 = purchases.getProducts().toString();
            String lifetime = context.getString(R.string.lifeTime);
            Intrinsics.checkNotNull(lifetime);
            if (t9.h_2.d0(str4, lifetime)) {
                ActivityLauncher.isPremium = true;
            }
        }
    }

    @Override
    public final void onResponse(Response response) {
        ResponseListener firstListener = (ResponseListener) this.mPurchaseLocal;
        ResponseListener secondListener = (ResponseListener) this.mContext;
        // The same response goes to both listeners in order; if the first throws, the second is
        // not called.
        firstListener.onResponse(response);
        secondListener.onResponse(response);
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            // Removes the request key from the in-flight map under the deduplicator's lock, so a
            // later request with the same key starts a new task; the finished task is returned
            // unchanged to chained callers.
            case 4:
                RequestDeduplicator inFlight = (RequestDeduplicator) this.mPurchaseLocal;
                String requestKey = (String) this.mContext;
                synchronized (inFlight) {
                    inFlight.requests.remove(requestKey);
                }
                return task;
            case 5:
                ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.mPurchaseLocal;
                Map customHeaders = (Map) this.mContext;
                // Hands the previous task, the custom headers and a zero interval to
                // fetchIfCacheExpired, and its returned task becomes the continuation's result.
                return fetchHandler.fetchIfCacheExpired(0L, task, customHeaders);
            case 6:
                ConfigFetchHandler handler = (ConfigFetchHandler) this.mPurchaseLocal;
                Date currentTime = (Date) this.mContext;
                handler.getClass();
                // Records fetch outcome under the metadata lock: -1 with the given time on
                // success, 2 for a throttled fetch, 1 for other failures; only success updates the
                // fetch time.
                if (task.isSuccessful()) {
                    ConfigMetadata metadata = handler.metadata;
                    synchronized (metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", currentTime.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with a null exception writes no status at all.
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigMetadata metadata = handler.metadata;
                            synchronized (metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadata metadata = handler.metadata;
                            synchronized (metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The original task is returned, so callers chaining on this continuation still
                // see the fetch result and any exception.
                return task;
            default:
                // Every kind other than 4, 5 or 6 is treated as the realtime connection
                // continuation.
                return connectRealtime();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so the checked exception leaves the method
        // unchanged while callers need no throws clause; the RuntimeException return type lets
        // call sites write throw before the call.
        throw (T) thrown;
    }
}
