package app.remoteconfig;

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

import f8.g_2;
import f8.s_2;

import app.utils.ActivityLauncher;

import i8.e_2;
import i8.f_2;

import app.ads.nativead.ConfigMetadata;
import app.ads.nativead.RealtimeConfigClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import transport.worker.EventDatabase;
import transport.worker.i_2;

import storage.EventsTable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Shared callback that implements several listener interfaces and picks its behaviour by {@code kind}.
 */
public final class RemoteConfigTask implements SynchronizationGuard.CriticalSection, a8.a_2, OnCompleteListener, AcknowledgePurchaseResponseListener, Continuation {
    public final int kind;
    public final Object mPurchaseLocal;
    public final Object mContext;

    public RemoteConfigTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.mPurchaseLocal = obj;
        this.mContext = obj2;
    }

    // Opens the realtime stream from the finished HTTP task, then either schedules a retry or reports the error.
    private final Task connectRealtime() {
        RealtimeConfigClient repository = (RealtimeConfigClient) this.mPurchaseLocal;
        Task restTask = (Task) this.mContext;
        int[] iArr = RealtimeConfigClient.BACKOFF_MINUTES;
        repository.getClass();
        boolean mServiceDisabled2 = true;
        HttpURLConnection mRequestFactory = null;
        Integer mListener = null;
        try {
            if (!restTask.isSuccessful()) {
                Exception cur = restTask.getException();
                throw new IOException(cur);
            } else {
                synchronized (repository) {
                    repository.connecting = true;
                }
                mRequestFactory = (HttpURLConnection) restTask.getResult();
                mListener = mRequestFactory.getResponseCode();
            }
            if (mListener == 200) {
                synchronized (repository) {
                    repository.retriesLeft = 8;
                }
                repository.metadata.setRealtimeBackoff(0, ConfigMetadata.NO_BACKOFF_TIME);
                repository.stream(mRequestFactory).listen();
            }

        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            RealtimeConfigClient.close(mRequestFactory);
            synchronized (repository) {
                repository.connecting = false;
            }
            if (mListener != null) {
                int mCachedSettingsJson = mListener;
                if (!RealtimeConfigClient.isRetryable(mCachedSettingsJson)) {
                    mServiceDisabled2 = false;
                }
            }
            if (mServiceDisabled2) {
                repository.clock.getClass();
                long mIoExecutor = System.currentTimeMillis();
                repository.recordFailedStream(new Date(mIoExecutor));
            }
            if (!mServiceDisabled2 && mListener != 200) {
                String mPrefs = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", mListener);
                if (mListener == 403) {
                    mPrefs = RealtimeConfigClient.forbiddenMessage(mRequestFactory.getErrorStream());
                }
                repository.giveUp(new f_2(mListener, mPrefs, 0));
            } else {
                repository.retryAfterBackoff();
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                ((g_2) this.mPurchaseLocal).a((Intent) this.mContext);
                break;
            default:
                try {
                    FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.mPurchaseLocal;
                    Context context = (Context) this.mContext;
                    Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$mFirebaseRemoteConfig");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(task, "it");
                    if (task.isSuccessful()) {
                        AppSettings.remoteConfigLoaded = true;
                        String string = firebaseRemoteConfig.getString("ALL_ADS_IDS");
                        if (string.length() > 0) {
                            JSONObject mConfigSettings = new JSONObject(string);
                            AdPlacements.bannerId = mConfigSettings.getString("BANNER_ID").toString();
                            AdPlacements.bannerIdSplash = mConfigSettings.getString("BANNER_ID_SPLASH").toString();
                            AdPlacements.collapsibleBannerId = mConfigSettings.getString("COLLAPSIBLE_BANNER_ID").toString();
                            AdPlacements.interstitialId = mConfigSettings.getString("INTERSTITIAL_ID").toString();
                            AdPlacements.openAppId = mConfigSettings.getString("OPEN_APP_ID").toString();
                            AdPlacements.nativeId = mConfigSettings.getString("NATIVE_ID").toString();
                            AdPlacements.nativeWithoutMedia = mConfigSettings.getString("NATIVE_WITHOUT_MEDIA").toString();
                            AdPlacements.nativeWithoutMediaSplash = mConfigSettings.getString("NATIVE_WITHOUT_MEDIA_SPLASH").toString();
                        }
                        String string2 = firebaseRemoteConfig.getString("BANNER_ADS");
                        if (string2.length() > 0) {
                            JSONObject mConfigSettings2 = new JSONObject(string2);


                            AdPlacements.bannerTopSplash = mConfigSettings2.getInt("Banner_Top_SplashActivity");
                            AdPlacements.bannerBottomSplash = mConfigSettings2.getInt("Banner_Bottom_SplashActivity");
                            AdPlacements.bannerTopLanguages = mConfigSettings2.getInt("Banner_Top_LanguagesActivity");
                            AdPlacements.bannerBottomLanguages = mConfigSettings2.getInt("Banner_Bottom_LanguagesActivity");
                            AdPlacements.bannerBottomIntroduction = mConfigSettings2.getInt("Banner_Bottom_IntroductionActivity");
                            AdPlacements.bannerTopIntroduction = mConfigSettings2.getInt("Banner_Top_IntroductionActivity");
                            AdPlacements.bannerTopHome = mConfigSettings2.getInt("Banner_Top_HomeActivity");
                            AdPlacements.bannerBottomHome = mConfigSettings2.getInt("Banner_Bottom_HomeActivity");
                            AdPlacements.bannerTopSelvoRa = mConfigSettings2.getInt("Banner_Top_SelvoRaActivity");
                            AdPlacements.bannerBottomSelvoRa = mConfigSettings2.getInt("Banner_Bottom_SelvoRaActivity");
                            AdPlacements.bannerTopAiAntiTheft = mConfigSettings2.getInt("Banner_Top_AIAntiTheftActivity");
                            AdPlacements.bannerBottomAiAntiTheft = mConfigSettings2.getInt("Banner_Bottom_AIAntiTheftActivity");
                            AdPlacements.bannerTopAiAntiTheft = mConfigSettings2.getInt("Banner_Top_AIAntiTheftActivity");
                            AdPlacements.bannerTopBatteryDetection = mConfigSettings2.getInt("Banner_Top_BatteryDetectionActivity");
                            AdPlacements.bannerBottomBatteryDetection = mConfigSettings2.getInt("Banner_Bottom_BatteryDetectionActivity");
                            AdPlacements.bannerTopWhistle = mConfigSettings2.getInt("Banner_Top_WhistleActivity");
                            AdPlacements.bannerBottomWhistle = mConfigSettings2.getInt("Banner_Bottom_WhistleActivity");
                            AdPlacements.bannerTopDontTouch = mConfigSettings2.getInt("Banner_Top_DontTouchActivity");
                            AdPlacements.bannerBottomDontTouch = mConfigSettings2.getInt("Banner_Bottom_DontTouchActivity");
                            AdPlacements.bannerTopExit = mConfigSettings2.getInt("Banner_Top_ExitActivity");
                            AdPlacements.bannerBottomExit = mConfigSettings2.getInt("Banner_Bottom_ExitActivity");
                            AdPlacements.bannerTopSettings = mConfigSettings2.getInt("Banner_Top_SettingsActivity");
                            AdPlacements.bannerBottomSettings = mConfigSettings2.getInt("Banner_Bottom_SettingsActivity");
                            AdPlacements.bannerTopWireless = mConfigSettings2.getInt("Banner_Top_WirelessActivity");
                            AdPlacements.bannerBottomWireless = mConfigSettings2.getInt("Banner_Bottom_WirelessActivity");
                        }
                        String string3 = firebaseRemoteConfig.getString("INTERSTITIAL_ADS");
                        if (string3.length() > 0) {
                            JSONObject mConfigSettings3 = new JSONObject(string3);


                            AdPlacements.backInterstitialLanguagesToSettings = mConfigSettings3.getInt("Back_Interstitial_LanguagesToSettings");
                            AdPlacements.interstitialLanguageToIntro = mConfigSettings3.getInt("Interstitial_Language_To_Intro");
                            AdPlacements.interstitialLanguageToSettings = mConfigSettings3.getInt("Interstitial_Language_To_SettingsActivity");
                            AdPlacements.interstitialIntroToHome = mConfigSettings3.getInt("Interstitial_Intro_To_HomeActivity");
                            AdPlacements.interstitialHomeToExit = mConfigSettings3.getInt("Interstitial_Home_To_Exit");
                            AdPlacements.interstitialHomeToAiAntiTheft = mConfigSettings3.getInt("Interstitial_Home_To_AIAntiTheftActivity");
                            AdPlacements.interstitialHomeToSelvoRa = mConfigSettings3.getInt("Interstitial_Home_To_SelvoRaActivity");
                            AdPlacements.interstitialHomeToWhistle = mConfigSettings3.getInt("Interstitial_Home_To_WhistleActivity");
                            AdPlacements.interstitialHomeToDontTouch = mConfigSettings3.getInt("Interstitial_Home_To_DontTouchActivity");
                            AdPlacements.interstitialHomeToWireless = mConfigSettings3.getInt("Interstitial_Home_To_WirelessActivity");
                            AdPlacements.interstitialHomeToBatteryDetection = mConfigSettings3.getInt("Interstitial_Home_To_BatteryDetectionActivity");
                            AdPlacements.interstitialHomeToSettings = mConfigSettings3.getInt("Interstitial_Home_To_SettingsActivity");
                            AdPlacements.interstitialInAppToHome = mConfigSettings3.getInt("Interstitial_InApp_To_HomeActivity");
                            AdPlacements.interstitialSelvoRaToHome = mConfigSettings3.getInt("Interstitial_SelvoRaActivity_To_HomeActivity");
                            AdPlacements.interstitialWhistleToMain = mConfigSettings3.getInt("Interstitial_WhistleActivity_To_MainActivity");
                            AdPlacements.interstitialAiAntiTheftToMain = mConfigSettings3.getInt("Interstitial_AIAntiTheftActivity_To_MainActivity");
                            AdPlacements.interstitialAiAntiTheftToInAppPurchase = mConfigSettings3.getInt("Interstitial_AIAntiTheftActivity_To_InAppPurchaseActivity");
                            AdPlacements.interstitialBatteryDetectionToMain = mConfigSettings3.getInt("Interstitial_BatteryDetectionActivity_To_MainActivity");
                            AdPlacements.interstitialDontTouchToMain = mConfigSettings3.getInt("Interstitial_DontTouchActivity_To_MainActivity");
                            AdPlacements.interstitialExitToMain = mConfigSettings3.getInt("Interstitial_Exit_To_MainActivity");
                            AdPlacements.interstitialExitToSelvoRa = mConfigSettings3.getInt("Interstitial_Exit_To_SelvoRaActivity");
                            AdPlacements.interstitialExitToDontTouch = mConfigSettings3.getInt("Interstitial_Exit_To_DontTouchActivity");
                            AdPlacements.interstitialExitToAiAntiTheft = mConfigSettings3.getInt("Interstitial_Exit_To_AIAntiTheftActivity");
                            AdPlacements.interstitialReturningHomeToMain = mConfigSettings3.getInt("Interstial_ReturningHome_To_MainActivity");
                            AdPlacements.interstitialReturningHomeToSelvoRa = mConfigSettings3.getInt("Interstitial_ReturningHome_To_SelvoRaActivity");
                            AdPlacements.interstitialReturningHomeToDontTouch = mConfigSettings3.getInt("Interstitial_ReturningHome_To_DontTouchActivity");
                            AdPlacements.interstitialSettingsToInAppPurchase = mConfigSettings3.getInt("Interstitial_SettingsActivity_To_InAppPurchaseActivity");
                            AdPlacements.interstitialSettingsToExit = mConfigSettings3.getInt("Interstitial_SettingsActivity_To_ExitActivity");
                            AdPlacements.interstitialSettingsToLanguage = mConfigSettings3.getInt("Interstitial_SettingsActivity_To_LanguageActivity");
                            AdPlacements.interstitialWirelessToHome = mConfigSettings3.getInt("Interstitial_WirelessActivity_To_HomeActivity");
                        }
                        String string4 = firebaseRemoteConfig.getString("APPOPEN_AND_NATIVE_ADS");
                        if (string4.length() > 0) {
                            JSONObject mConfigSettings4 = new JSONObject(string4);
                            AdPlacements.appOpenSplash = mConfigSettings4.getInt("AppOpenSplash");
                            AdPlacements.nativeHomeSecond = mConfigSettings4.getInt("Native_Home_Second");
                            AdPlacements.nativeHomeFirst = mConfigSettings4.getInt("Native_Home_First");
                            AdPlacements.nativeSelvoRa = mConfigSettings4.getInt("Native_SelvoRaActivity");
                            AdPlacements.nativeWhistle = mConfigSettings4.getInt("Native_WhistleActivity");
                            AdPlacements.nativeDontTouch = mConfigSettings4.getInt("Native_DontTouchActivity");
                            AdPlacements.nativeBatteryDetection = mConfigSettings4.getInt("Native_BatteryDetectionActivity");
                            AdPlacements.nativeExit = mConfigSettings4.getInt("Native_ExitActivity");
                            AdPlacements.nativeReturningHome = mConfigSettings4.getInt("Native_ReturningHomeActivity");
                            AdPlacements.nativeSettings = mConfigSettings4.getInt("Native_SettingsActivity");
                            AdPlacements.nativeWireless = mConfigSettings4.getInt("Native_WirelessActivity");
                            AdPlacements.nativeAiAntiTheft1 = mConfigSettings4.getInt("Native_AIAntiTheftActivity_1");
                            AdPlacements.nativeAiAntiTheft2 = mConfigSettings4.getInt("Native_AIAntiTheftActivity_2");
                            AdPlacements.nativeAiAntiTheft3 = mConfigSettings4.getInt("Native_AIAntiTheftActivity_3");
                        }
                        String string5 = firebaseRemoteConfig.getString("OTHER_PARAMETER");
                        if (string5.length() > 0) {
                            JSONObject mConfigSettings5 = new JSONObject(string5);


                            AdPlacements.appOpenSplashBackground = mConfigSettings5.getBoolean("AppOpenSplashBackground");
                            AdPlacements.allAdsToast = mConfigSettings5.getBoolean("AllAdsToast");
                            AdPlacements.interstitialDialogShowTime = mConfigSettings5.getInt("InterstitialDialogShowTime");
                            AdPlacements.showBannerStroke = mConfigSettings5.getBoolean("ShowBannerStroke");
                            mConfigSettings5.getBoolean("ShowUpdateDialog");
                            AdPlacements.showInAppAfterIntro = mConfigSettings5.getBoolean("ShowInAppAfterIntro");
                            AdPlacements.showInAppAfterReturning = mConfigSettings5.getBoolean("ShowInAppAfterReturning");
                            String string6 = mConfigSettings5.getString("SplashNativeActionColor");
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                            AdPlacements.splashNativeActionColor = string6;
                            String string7 = mConfigSettings5.getString("LanguageNativeActionColor");
                            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                            AdPlacements.languageNativeActionColor = string7;
                            String string8 = mConfigSettings5.getString("IntroNativeActionColor");
                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                            AdPlacements.introNativeActionColor = string8;
                            String string9 = mConfigSettings5.getString("NativeActionColorOther");
                            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                            AdPlacements.nativeActionColorOther = string9;
                            String string10 = mConfigSettings5.getString("NativeBgSplash");
                            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                            AdPlacements.nativeBgSplash = string10;
                            String string11 = mConfigSettings5.getString("NativeBgLanguage");
                            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                            AdPlacements.nativeBgLanguage = string11;
                            String string12 = mConfigSettings5.getString("NativeBgIntro");
                            Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                            AdPlacements.nativeBgIntro = string12;
                            String string13 = mConfigSettings5.getString("NativeBgOther");
                            Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                            AdPlacements.nativeBgOther = string13;
                            AdPlacements.appLink = mConfigSettings5.getString("AppLink");
                            AdPlacements.ifAppSuspend = mConfigSettings5.getBoolean("IfAppSuspend");
                            AdPlacements.showAppOpenInterstitialOrNot = mConfigSettings5.getBoolean("ShowAppopenInterstitialOrNot");
                            AdPlacements.thirdPartyFlag = mConfigSettings5.getBoolean("ThirdPartyFlag");
                            AdPlacements.sessionCountLimit = mConfigSettings5.getInt("SessionCountLimit");
                            AdPlacements.clickCountLimit = mConfigSettings5.getInt("ClickCountLimit");
                            AdPlacements.nativeBgOrStrokeSplash = mConfigSettings5.getInt("SetNativeBG_Or_Stroke_Splash");
                            AdPlacements.nativeBgOrStrokeIntro = mConfigSettings5.getInt("SetNativeBG_Or_Stroke_Intro");
                            AdPlacements.nativeBgOrStrokeLanguages = mConfigSettings5.getInt("SetNativeBG_Or_Stroke_Languages");
                            AdPlacements.nativeBgOrStrokeOthers = mConfigSettings5.getInt("SetNativeBG_Or_Stroke_Others");
                            AdPlacements.showAppOpenAfterTime = mConfigSettings5.getInt("ShowAppopenAfterTime");
                            AdPlacements.showInterstitialAfterTime = mConfigSettings5.getInt("ShowInterstitialAfterTime");
                            AdPlacements.showAppOpenAfterEmailRating = mConfigSettings5.getBoolean("ShowAppopenAfterEmailRating");
                            AdPlacements.showAppOpenAfterPlayStoreRating = mConfigSettings5.getBoolean("ShowAppopenAfterPlaystoreRating");
                            AdPlacements.showAppOpenAfterPrivacyPolicy = mConfigSettings5.getBoolean("ShowAppopenAfterPrivacyPolicy");
                            AdPlacements.showAppOpenAfterShareApp = mConfigSettings5.getBoolean("ShowAppopenAfterShareApp");
                        }

                        // The screens read many of these values under other names.
                        AdPlacements.syncAliases();
                        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable((SplashScreen) context, 2), 3000L);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String currentDate = sdf.format(new Date());
                        SharedPreferences mGson = SessionPrefs.preferences;
                        Boolean service = null;
                        String mEnvironment = mGson != null ? mGson.getString("last_session_date", null) : null;
                        // On the same day the session counters are only reset once the session limit is reached
                        if (Intrinsics.areEqual(currentDate, mEnvironment)) {
                            Log.d("ajhdad", "saving");
                            SharedPreferences sessionNumber = SessionPrefs.preferences;
                            Integer sessionCount;
                            if (sessionNumber != null) {
                                sessionCount = sessionNumber.getInt("sessionNum", 0);
                            } else {
                                sessionCount = null;
                            }
                            Intrinsics.checkNotNull(sessionCount);
                            int count = sessionCount;
                            int limit = AdPlacements.sessionCountLimit;
                            SharedPreferences session2 = SessionPrefs.preferences;
                            if (session2 != null) {
                                service = session2.getBoolean("mySession", false);
                            }
                            Intrinsics.checkNotNull(service);
                            if (!service || count != limit) {
                                return;
                            }
                        }
                        Log.d("ajhdad", "clear");
                        SharedPreferences session = SessionPrefs.preferences;
                        Intrinsics.checkNotNull(session);
                        SharedPreferences.Editor it = session.edit();
                        it.putInt("sessionNum", 0);
                        it.apply();
                        SharedPreferences mIoExecutor = SessionPrefs.preferences;
                        Intrinsics.checkNotNull(mIoExecutor);
                        SharedPreferences.Editor locale = mIoExecutor.edit();
                        locale.putBoolean("mySession", false);
                        locale.apply();
                        Intrinsics.checkNotNull(currentDate);
                        SharedPreferences lastCategoryUpdate = SessionPrefs.preferences;
                        if (lastCategoryUpdate != null) {
                            SharedPreferences.Editor editor = lastCategoryUpdate.edit();
                            if (editor != null) {
                                SharedPreferences.Editor edit = editor.putString("last_session_date", currentDate);
                                if (edit != null) {
                                    edit.apply();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
        }
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.mContext;
        EventDatabase eventDatabase = (EventDatabase) this.mPurchaseLocal;
        switch (i) {
            case 1:
                Iterable iterable = (Iterable) obj;
                EventsTable eventsTable = (EventsTable) eventDatabase.eventStore;
                eventsTable.getClass();
                Iterator it = iterable.iterator();
                if (it.hasNext()) {
                    String valueOf = String.valueOf(EventsTable.toInClause(iterable));
                    eventsTable.getDatabase().compileStatement("DELETE FROM events WHERE _id in ".concat(valueOf)).execute();
                }
                break;
            default:
                Map map = (Map) obj;
                eventDatabase.getClass();
                Iterator<Map.Entry> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = entries.next();
                    long longValue = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason event_insert_is_invoked = LogEventDropped.Reason.INVALID_PAYLOD;
                    EventsTable eventsTable2 = (EventsTable) eventDatabase.guard;
                    eventsTable2.getClass();
                    String backendName = (String) entry.getKey();
                    i_2 dropped = new i_2(longValue, backendName, event_insert_is_invoked);
                    eventsTable2.recordLogEventDropped(dropped.count, dropped.reason, dropped.logSource);
                }
                break;
        }
        return null;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase purchases  = (Purchase) this.mPurchaseLocal;
        Context context = (Context) this.mContext;
        Intrinsics.checkNotNullParameter(purchases, "$purchases");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            String str = purchases.getProducts().toString();
            String weekly = context.getString(R.string.oneWeek);
            Intrinsics.checkNotNull(weekly);
            if (t9.h_2.d0(str, weekly)) {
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
    public final void e(a8.c_2 response) {
        a8.a_2 responseListener = (a8.a_2) this.mPurchaseLocal;
        a8.a_2 requestId = (a8.a_2) this.mContext;
        responseListener.e(response);
        requestId.e(response);
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 4:
                s_2 callback = (s_2) this.mPurchaseLocal;
                String requestKey = (String) this.mContext;
                synchronized (callback) {
                    callback.b.remove(requestKey);
                }
                return task;
            case 5:
                j8.g_2 settingsResponse = (j8.g_2) this.mPurchaseLocal;
                Map settingsCache = (Map) this.mContext;
                int[] data = j8.g_2.j;
                return settingsResponse.b(0L, task, settingsCache);
            case 6:
                j8.g_2 firebaseRemoteConfigTask = (j8.g_2) this.mPurchaseLocal;
                Date currentTime = (Date) this.mContext;
                int[] iArr = j8.g_2.j;
                firebaseRemoteConfigTask.getClass();
                if (task.isSuccessful()) {
                    ConfigMetadata settings = firebaseRemoteConfigTask.g;
                    synchronized (settings.lock) {
                        settings.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", currentTime.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof e_2) {
                            ConfigMetadata settings2 = firebaseRemoteConfigTask.g;
                            synchronized (settings2.lock) {
                                settings2.preferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadata settings3 = firebaseRemoteConfigTask.g;
                            synchronized (settings3.lock) {
                                settings3.preferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
            default:
                return connectRealtime();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
