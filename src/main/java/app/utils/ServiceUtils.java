package app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.List;
import java.util.Locale;

import ads.BannerAdCallback;
import app.ads.AdPlacements;
import app.ads.nativead.NativeAdPopulator;
import app.settings.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers and the run-time state the screens and services share: view look-up, locale,
 * back-press handlers, native ads, the alarm gates and "is this service running".
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    // ---- run-time state shared by screens and services ----
    public static int selectedLanguagePosition = 3;
    public static int serviceCounter;
    public static boolean clapListening;
    public static boolean serviceFlag;
    public static boolean aiAntiTheftRunning;
    public static boolean isServiceRunning;
    public static boolean isServiceActive;
    public static boolean modeFlag;
    public static boolean skipSetup;
    public static boolean stopFlag;
    public static boolean finishPending;
    public static boolean restartPending;
    public static boolean isAlarmActive;
    public static boolean isBasicAIServiceActive;
    public static boolean isBatteryServiceActive;
    public static boolean isClapServiceActive;
    public static boolean isVibrationActive;
    public static boolean isWhistleActive;
    // battery screen and service
    public static boolean activityOpen;
    public static boolean activityVisible;
    public static boolean batteryLevelSelected;
    public static boolean chargerSelected;
    public static boolean checkingBatteryLevelService;
    public static boolean checkingChargerUnplugService;
    public static boolean batteryServiceActive;
    public static boolean batteryAlertActive;
    public static boolean batteryStopRequested;
    public static boolean batteryRestartRequested;
    // don't touch screen and services
    public static boolean motionSelected;
    public static boolean pocketSelected;
    public static boolean motionSensorEnabled;
    public static boolean pocketSensorEnabled;
    public static boolean motionServiceActive;
    public static boolean motionAlertActive;
    public static boolean isPocketServiceRunning;
    public static boolean isPocketSoundPlaying;
    // wireless screen and service
    public static boolean wifiMode;
    public static boolean bluetoothMode;
    public static boolean wifiRequested;
    public static boolean bluetoothRequested;
    public static boolean isWirelessScreenOpen;
    public static boolean isWirelessDialogOpen;
    public static boolean isWirelessSoundPlaying;
    public static boolean isWirelessServiceRunning;
    public static boolean isWirelessMonitoring;
    public static boolean isWirelessVibrating;
    /** "wifi" or "bluetooth": the radio whose protection was started. */
    public static String activationSource;

    // ---- views ----

    public static View findRequiredView(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    // ---- locale ----
    /** Makes {@code locale} the default and the locale of the context's resources. */
    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // ---- back press ----
    /** Back on the activity runs {@code action} instead of closing the screen. */
    public static void setBackAction(Activity activity, Function0<?> action) {
        addCallback((ComponentActivity) activity, action);
    }

    public static void addCallback(ComponentActivity activity, Function0<?> action) {
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                action.invoke();
            }
        });
    }

    /** As androidx's addCallback extension: the handler gets the callback. */
    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        dispatcher.addCallback(callback);
        return callback;
    }

    // ---- native ads ----
    /**
     * Loads a native ad into {@code container} when the placement is on (1: with media, 2: without
     * media); otherwise, or when no ad comes, the container stays hidden.
     */
    public static void loadNativeAd(Activity activity, FrameLayout container, Window window, int placement) {
        if (placement == 0 || ActivityLauncher.adsDisabled || ActivityLauncher.isPremium) {
            container.setVisibility(View.GONE);
            return;
        }
        String adUnitId = placement == 1 ? AdPlacements.nativeId : AdPlacements.nativeWithoutMedia;
        if (adUnitId == null) {
            container.setVisibility(View.GONE);
            return;
        }
        NativeAdPopulator populator = new NativeAdPopulator(activity, "small", window, "other", container);
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(populator)
                .withAdListener(ads.AdLoader.hidingOnFailure(container, new BannerAdCallback(placement == 1 ? 2 : 3)))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    // ---- services and alarms ----
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (serviceClass.getName().equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The screen is locked: the phone is not in its owner's hands. */
    public static boolean isDeviceLocked(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    /**
     * Whether a detection may ring now: movement counts only while the phone is locked; a sound
     * (clap, whistle) is the owner looking for the phone and always rings.
     */
    public static boolean isAlarmAllowed(Service service) {
        if (service.getClass().getSimpleName().equals("MotionDetectionService")) {
            return isDeviceLocked(service);
        }
        return true;
    }

    /** The AI anti-theft battery alert is chosen. */
    public static boolean isAlertEnabled(Service service) {
        return new AppSettings(service).prefs.getBoolean("batterymode", false);
    }
}
