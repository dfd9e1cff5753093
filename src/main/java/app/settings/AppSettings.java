package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's stored settings and service flags, one SharedPreferences file (the default one, which
 * LocalePrefs and the services also read), open as {@link #prefs}. The accessors of each flag
 * stand together below, by the key they share.
 *
 * Each detection screen has its own sound and flash switches (keys such as CLAP_NOTIFICATION or
 * DONTTOUCH_FLASHLIGHT), and the screen and its services ask for them by the same generic names
 * (isSoundEnabled, isFlashEnabled...). The screen a store belongs to is taken from the class of the
 * Context it is made with, which picks the pair of keys those generic names use.
 *
 * The static fields are run-time flags of the ad code (not stored).
 */
public final class AppSettings {
    // ---- run-time flags (not stored) ----
    /** Set once remote config is parsed; MyApp's timer then schedules the app-open ad load. */
    public static boolean pendingCheck;
    public static boolean remoteConfigLoaded;
    /** App-open ads may be loaded. */
    public static boolean appOpenEnabled = true;
    public static boolean adShown;
    /** Set when the app sent the user out (rating, feedback, privacy link, share); AppOpenAdTask clears them. */
    public static boolean rateUsOpened;
    public static boolean feedbackOpened;
    public static boolean linkOpened;
    public static boolean exitPending;
    public static boolean exitAltPending;
    public static boolean settingPending;
    public static boolean settingAltPending;

    // ---- keys ----
    private static final String SETTING_VIBRATOR = "SETTING_VIBRATOR";
    private static final String SETTING_SOUND = "SETTING_SOUND";
    private static final String SETTING_NOTIFICATION = "SETTING_NOTIFICATION";
    private static final String SCREEN_DETECTION = "SCREEN_DETECTION";
    private static final String DARK_MODE = "DARK_MODE";
    private static final String PERMISSION_COUNTER = "permissionscounter";
    private static final String BASIC_AI = "basiai";
    private static final String ALL_AI = "allai";
    private static final String CLAP_RUNNING = "CLAP_SERVICE_ACTIVE";
    private static final String CLAP_STARTED = "checkclap";
    private static final String WHISTLE_RUNNING = "WHISTLE_SERVICE_ACTIVE";
    private static final String MOTION_RUNNING = "MOTION_SERVICE_ACTIVE";
    private static final String POCKET_RUNNING = "POCKET_SERVICE_ACTIVE";
    private static final String CHARGER_RUNNING = "CHARGER_SERVICE_ACTIVE";
    private static final String BATTERY_LEVEL_RUNNING = "BATTERY_LEVEL_SERVICE_ACTIVE";
    private static final String WIFI_RUNNING = "WIFI_SERVICE_ACTIVE";
    private static final String BLUETOOTH_RUNNING = "BLUETOOTH_SERVICE_ACTIVE";
    private static final String BASIC_CLAP_ACTIVE = "BASIC_AI_CLAP_ACTIVATION";
    private static final String BASIC_WHISTLE_ACTIVE = "BASIC_AI_WHISTLE_MODE_ACTIVATION";
    private static final String BASIC_POCKET_ACTIVE = "BASIC_AI_POCKET_ACTIVATION";
    private static final String BASIC_BATTERY_ACTIVE = "BASIC_AI_BATTERY_MODE_ACTIVATION";

    /** Sound and flash keys of each screen: AI anti-theft and the rest, claps, whistle, don't touch, battery, wireless. */
    private static final String[][] SCREEN_KEYS = {
            {SETTING_NOTIFICATION, "SETTING_FLASH"},
            {"CLAP_NOTIFICATION", "CLAP_FLASHLIGHT"},
            {"WHISTLE_NOTIFICATION", "WHISTLE_FLASHLIGHT"},
            {"DONTTOUCH_NOTIFICATION", "DONTTOUCH_FLASHLIGHT"},
            {"NOTIFICATION_ACTIVATE_BATTERY_SCREEN", "FLASH_LIGHT_ACTIVATE_BATTERY_SCREEN"},
            {"NOTIFICATION_ACTIVATE", "FLASH_ACTIVATE"},
    };
    private static final int AI = 0, CLAP = 1, WHISTLE = 2, DONT_TOUCH = 3, BATTERY = 4, WIRELESS = 5;

    public final SharedPreferences prefs;
    private final Context context;
    private final int screen;

    public AppSettings(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.screen = screenOf(context.getClass().getSimpleName());
    }

    private static int screenOf(String name) {
        if (name.startsWith("BasicAI") || name.startsWith("AllAI") || name.startsWith("AIAntiTheft")) return AI;
        if (name.startsWith("SelvoRa") || name.startsWith("MyServices")) return CLAP;
        if (name.startsWith("Whistle")) return WHISTLE;
        if (name.startsWith("DontTouch") || name.startsWith("Motion") || name.startsWith("Pocket")) return DONT_TOUCH;
        if (name.startsWith("Battery")) return BATTERY;
        if (name.startsWith("Wireless")) return WIRELESS;
        return AI;
    }

    private boolean get(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // ---- the screen's sound switch ----
    public boolean isSoundEnabled() {
        return get(SCREEN_KEYS[screen][0], true);
    }

    // ---- the screen's flash switch ----
    public boolean isFlashEnabled() {
        return get(SCREEN_KEYS[screen][1], false);
    }

    public void setFlashEnabled(boolean enabled) {
        put(SCREEN_KEYS[screen][1], enabled);
    }

    // ---- AI anti-theft alert switches ----
    /** The notification (alarm sound) switch of the AI anti-theft screen. */
    public boolean isAlertEnabled() {
        return get(SETTING_NOTIFICATION, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        put(SETTING_NOTIFICATION, enabled);
    }

    public boolean isSoundOn() {
        return get(SETTING_SOUND, true);
    }

    public void setSoundEnabledFlag(boolean enabled) {
        put(SETTING_SOUND, enabled);
    }

    /** Whether the app may post notifications at all. */
    public boolean isNotificationAccessGranted() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // ---- global settings ----
    public boolean isVibrationEnabled() {
        return get(SETTING_VIBRATOR, true);
    }

    public void setVibrationEnabledFlag(boolean enabled) {
        put(SETTING_VIBRATOR, enabled);
    }

    /** Screen on/off stops a ringing alarm. */
    public boolean isScreenDetectionEnabled() {
        return get(SCREEN_DETECTION, true);
    }

    public boolean isDarkMode() {
        return get(DARK_MODE, false);
    }

    /** Times the permission request was denied. */
    public int getPermissionCounter() {
        return prefs.getInt(PERMISSION_COUNTER, 0);
    }

    /** Kept for callers that group several writes; the writes apply one by one. */
    public void beginBatch() {
    }

    public void endBatch() {
    }

    // ---- AI anti-theft: AI modes (clapmode...) and the AllAIServices flags ----
    public void setClapEnabled(boolean enabled) {
        put("clapmode", enabled);
    }

    public void setAudioActive(boolean active) {
        setClapEnabled(active);
        setWhistleEnabled(active);
    }

    public void setPocketEnabled(boolean enabled) {
        put("pocketmode", enabled);
    }

    public void setBatteryEnabled(boolean enabled) {
        put("batterymode", enabled);
    }

    public void setWhistleEnabled(boolean enabled) {
        put("whistlemode", enabled);
    }

    /** AllAIServices is the mode running. */
    public void setAllAiEnabled(boolean enabled) {
        put(ALL_AI, enabled);
    }

    /** A basic-AI mode is running. */
    public void setBasicAiEnabled(boolean enabled) {
        put(BASIC_AI, enabled);
    }

    /** AllAIServices stopped: no AI mode stays on. */
    public void resetState() {
        setAllAiEnabled(false);
        setClapEnabled(false);
        setPocketEnabled(false);
        setBatteryEnabled(false);
        setWhistleEnabled(false);
    }

    /** Stops flagging any basic-AI service as running. */
    public void resetAll() {
        setBasicAiEnabled(false);
        setAllAiEnabled(false);
        setBasicAiClapActive(false);
        setBasicAiPocketActive(false);
        setBasicAiWhistleActive(false);
        setBasicAiBatteryActive(false);
    }

    /** Clears every AI and basic-AI mode choice. */
    public void clearAllModes() {
        resetState();
        setBasicClapMode(false);
        setBasicPocketMode(false);
        setBasicWhistleMode(false);
        setBasicBatteryMode(false);
        resetAll();
    }

    /** Generic "service active" flag of the screen's service (wireless screen: both radios; AllAI: the AI mode). */
    public void setServiceActive(boolean active) {
        if (screen == WIRELESS) {
            setBluetoothActive(active);
            setWirelessServiceActive(active);
        } else if (screen == AI) {
            setAllAiEnabled(active);
        }
    }

    // ---- basic-AI mode choice (one of four) ----
    public void setBasicClapMode(boolean enabled) {
        put("basicclapmode", enabled);
    }

    public void setBasicPocketMode(boolean enabled) {
        put("basicpocketmode", enabled);
    }

    public void setBasicWhistleMode(boolean enabled) {
        put("basicwhistlemode", enabled);
    }

    public void setBasicBatteryMode(boolean enabled) {
        put("basicbatterymode", enabled);
    }

    // ---- basic-AI services running (BASIC_AI_*_ACTIVATION) ----
    public void setBasicAiClapActive(boolean active) {
        put(BASIC_CLAP_ACTIVE, active);
    }

    public void setBasicAiPocketActive(boolean active) {
        put(BASIC_POCKET_ACTIVE, active);
    }

    public void setBasicAiWhistleActive(boolean active) {
        put(BASIC_WHISTLE_ACTIVE, active);
    }

    public void setBasicAiBatteryActive(boolean active) {
        put(BASIC_BATTERY_ACTIVE, active);
    }

    // ---- clap detection (MyServices) running ----
    public boolean isMyServiceActive() {
        return get(CLAP_RUNNING, false);
    }

    public void setMyServiceActive(boolean active) {
        put(CLAP_RUNNING, active);
    }

    /** Clap service stopped: MyServices, or BasicAIClapService on the AI screen. */
    public void setClapServiceRunning(boolean active) {
        if (screen == AI) {
            setBasicAiClapActive(active);
        } else {
            setMyServiceActive(active);
        }
    }

    /** The clap screen shows detection as started ("checkclap"). */
    public void setClapsStarted(boolean started) {
        put(CLAP_STARTED, started);
    }

    // ---- whistle detection (WhistleServices) running ----
    public boolean isWhistleActive() {
        return get(WHISTLE_RUNNING, false);
    }

    public void setWhistleActive(boolean active) {
        put(WHISTLE_RUNNING, active);
    }

    // ---- motion detection running ----
    public boolean isMotionActive() {
        return get(MOTION_RUNNING, false);
    }

    public void setMotionActive(boolean active) {
        put(MOTION_RUNNING, active);
    }

    // ---- pocket detection running ----
    public boolean isPocketActive() {
        return get(POCKET_RUNNING, false);
    }

    public void setPocketActive(boolean active) {
        put(POCKET_RUNNING, active);
    }

    // ---- charger-unplug protection running ----
    public boolean isChargerEnabled() {
        return get(CHARGER_RUNNING, false);
    }

    public void setChargerEnabled(boolean active) {
        put(CHARGER_RUNNING, active);
    }

    /** Charger mode running; on the AI screen, BasicAIBatteryDetectionService running. */
    public void setBatteryServiceRunning(boolean active) {
        if (screen == AI) {
            setBasicAiBatteryActive(active);
        } else {
            setChargerEnabled(active);
        }
    }

    /** The screen's service stopped or started: battery (charger mode) or pocket. */
    public void setServiceRunning(boolean active) {
        if (screen == DONT_TOUCH) {
            setPocketActive(active);
        } else {
            setChargerEnabled(active);
        }
    }

    // ---- battery-level protection running ----
    public boolean isBatteryLevelEnabled() {
        return get(BATTERY_LEVEL_RUNNING, false);
    }

    public void setBatteryAlarmActive(boolean active) {
        put(BATTERY_LEVEL_RUNNING, active);
    }

    // ---- Wi-Fi protection running ----
    public boolean isWifiActive() {
        return get(WIFI_RUNNING, false);
    }

    public void setWifiActive(boolean active) {
        put(WIFI_RUNNING, active);
    }

    public void toggleWifi() {
        setWifiActive(!isWifiActive());
    }

    // ---- Bluetooth protection running ----
    public boolean isBluetoothActive() {
        return get(BLUETOOTH_RUNNING, false);
    }

    public void setBluetoothActive(boolean active) {
        put(BLUETOOTH_RUNNING, active);
    }

    /** Both wireless flags go off together (the wireless stop paths). */
    public void setWirelessServiceActive(boolean active) {
        setBluetoothActive(active);
        if (!active) {
            setWifiActive(false);
        }
    }
}
