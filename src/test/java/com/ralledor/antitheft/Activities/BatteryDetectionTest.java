/*
 * Robolectric tests for battery protection, run from both ends: the screen, tapped as a user
 * would, and BatteryProtectionService, fed the power and battery broadcasts a device would send.
 * The usual order is open the screen from home, set its switches, activate, confirm the start
 * dialog, then build the service from the start intent the screen issued with started(), and
 * broadcast events to check sound, torch and vibration. The screen and the service share state
 * only through default SharedPreferences keys and the static ServiceUtils flags. setUp resets
 * those flags, and tearDown destroys every service controller the tests collected.
 */
package com.ralledor.antitheft.Activities;

import static host.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;
import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;
import com.ralledor.findmyphone.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

import app.utils.ServiceUtils;

import host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import locale.LocalePrefs;

/**
 * Battery protection (jobs G1-G4): the screen opened from its home tile, the charger-unplug and
 * battery low/full alarms of BatteryProtectionService, fed with power and battery broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
// The 20 s replay window reads the clock the looper advances.
@Config(instrumentedPackages = {"app.receiver", "com.ralledor.antitheft.Services.SeparateServices"})
public class BatteryDetectionTest {
    private Application app;
    private SharedPreferences prefs;
    // Every controller built by a test must be added here so that tearDown destroys it after the
    // test.
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUp() {
        // The returned Application is the context for the preferences and for every shadowOf(app)
        // query in the tests.
        app = AppHost.setUp();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A fresh process: the screen's selection flags start cleared.
        ServiceUtils.batteryLevelSelected = false;
        ServiceUtils.chargerSelected = false;
        // These are static fields, so a value left by an earlier test could otherwise carry into
        // the next one.
        ServiceUtils.checkingBatteryLevelService = false;
        ServiceUtils.checkingChargerUnplugService = false;
    }

    @After
    public void tearDown() {
        // Destroys the controllers in the order they were built.
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }

    // ---- the user's side ----

    private BatteryDetectionActivity open() {
        // Taps the home tile R.id.battery and expects it to start BatteryDetectionActivity, which
        // it returns set up.
        return openFromHome(R.id.battery, BatteryDetectionActivity.class);
    }

    /** The main button, enabled again after its one-second pause. */
    private static void activate(BatteryDetectionActivity screen) {
        tap(screen, R.id.activateButton);
        // Checking right after the tap means a second tap within the pause would hit a disabled
        // button, so callers must go through this helper to re-tap.
        assertFalse(screen.findViewById(R.id.activateButton).isEnabled());
        idleFor(Duration.ofSeconds(1));
        assertTrue(screen.findViewById(R.id.activateButton).isEnabled());
    }

    /** The system runs the service the screen asked for, and from then on reports it running. */
    private BatteryProtectionService started() {
        // This consumes the queued start intent, so each call needs a fresh start request from the
        // screen, and a missing start fails here with a null intent.
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(BatteryProtectionService.class.getName(), asked.getComponent().getClassName());
        ServiceController<BatteryProtectionService> service =
                Robolectric.buildService(BatteryProtectionService.class, asked).create().startCommand(0, 1);
        services.add(service);
        running(BatteryProtectionService.class);
        // The start dialog shows after half a second; its cross closes it.
        idleFor(Duration.ofMillis(500));
        assertFalse(tapInDialog(R.id.crossdialog).isShowing());
        // Returns the live instance, so that ringing() can read its player field.
        return service.get();
    }

    // ---- the device's side ----

    private void battery(int level) {
        // Sticky, so a receiver registered later, such as the service's on start, still gets the
        // last level. A scale of 100 makes the level a percentage, for example 10 means 10%.
        // idle() then lets the receivers run before the next assertion.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
        idle();
    }

    private static boolean ringing(BatteryProtectionService service) {
        // A null player counts as silent, and the null check keeps isPlaying from throwing when no
        // alarm was ever started.
        return service.player != null && service.player.isPlaying();
    }

    // ---- G1 ----

    @Test
    public void g1_screenFromHomeRestoresStateHowToAndBack() {
        // With empty preferences the screen defaults to the charger card selected, sound on, flash
        // off and the start button image.
        BatteryDetectionActivity screen = open();
        assertEquals(R.drawable.select_bg, background(screen, R.id.chargerunplugbglayout));
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.batterylevelbglayout));
        assertEquals(R.drawable.switch_on, image(screen, R.id.notification_activate_battery));
        assertEquals(R.drawable.notification_switch_off, image(screen, R.id.flash_activate_battery));
        assertEquals(R.drawable.start_service_btn, image(screen, R.id.activateButton));

        // Sound off, flash on: stored, and shown so on the next visit (not swapped).
        tap(screen, R.id.notification_activate_battery);
        tap(screen, R.id.flash_activate_battery);
        assertFalse(prefs.getBoolean("NOTIFICATION_ACTIVATE_BATTERY_SCREEN", true));
        assertTrue(prefs.getBoolean("FLASH_LIGHT_ACTIVATE_BATTERY_SCREEN", false));
        // Only the preference is set and no service is marked running, yet the reopened screen
        // shows the activated button. In battery-level mode the stored flag alone drives that
        // image.
        prefs.edit().putBoolean("BATTERY_LEVEL_SERVICE_ACTIVE", true).apply();
        screen = open();
        assertEquals(R.drawable.notification_switch_off, image(screen, R.id.notification_activate_battery));
        assertEquals(R.drawable.switch_on, image(screen, R.id.flash_activate_battery));
        assertEquals(R.drawable.select_bg, background(screen, R.id.batterylevelbglayout));
        assertEquals(R.drawable.switch_on, image(screen, R.id.batterylevel));
        assertEquals(R.drawable.activateactivated, image(screen, R.id.activateButton));

        // Charger mode stored: its card, activated only while the service runs.
        prefs.edit().putBoolean("BATTERY_LEVEL_SERVICE_ACTIVE", false).putBoolean("CHARGER_SERVICE_ACTIVE", true).apply();
        // In charger mode the stored flag is not enough: the button shows activated only after the
        // service is reported running on the next line.
        assertEquals(R.drawable.start_service_btn, image(open(), R.id.activateButton));
        running(BatteryProtectionService.class);
        screen = open();
        assertEquals(R.drawable.select_bg, background(screen, R.id.chargerunplugbglayout));
        assertEquals(R.drawable.activateactivated, image(screen, R.id.activateButton));

        // The info button opens the how-to dialog, whose start button just closes it. The back
        // button then launches MainActivity.
        tap(screen, R.id.infobutton);
        assertFalse(tapInDialog(R.id.startbutton).isShowing());
        tap(screen, R.id.backbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reopened from home while a protection runs: exactly one selected card, its switch on. */
    @Test
    public void g1_reopenedWhileRunningShowsTheRunningProtection() {
        running(BatteryProtectionService.class);
        prefs.edit().putBoolean("CHARGER_SERVICE_ACTIVE", true).apply();
        BatteryDetectionActivity screen = open();
        assertEquals(R.drawable.select_bg, background(screen, R.id.chargerunplugbglayout));
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.batterylevelbglayout));
        assertEquals(R.drawable.switch_on, image(screen, R.id.chargerUnplug));

        // Swapping the two flags with the service still running moves the selection to the other
        // card on the next open.
        prefs.edit().putBoolean("CHARGER_SERVICE_ACTIVE", false).putBoolean("BATTERY_LEVEL_SERVICE_ACTIVE", true).apply();
        screen = open();
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.chargerunplugbglayout));
        assertEquals(R.drawable.select_bg, background(screen, R.id.batterylevelbglayout));
        assertEquals(R.drawable.switch_on, image(screen, R.id.batterylevel));
    }

    // ---- G2 ----

    @Test
    public void g2_chargerUnplugRingsForTwentySecondsAndReconnectStops() {
        BatteryDetectionActivity screen = open();
        // The flash is turned on before activating, so the torch assertions after the unplug can
        // hold.
        tap(screen, R.id.flash_activate_battery);
        activate(screen);
        assertFalse(tapInDialog(R.id.startbutton).isShowing());
        assertTrue(prefs.getBoolean("CHARGER_SERVICE_ACTIVE", false));
        assertEquals(R.drawable.switch_on, image(screen, R.id.chargerUnplug));
        assertEquals(R.drawable.activateactivated, image(screen, R.id.activateButton));
        // The foreground notification text is checked on the service that started() built.
        BatteryProtectionService service = started();
        assertEquals("Battery Protection service running...",
                shadowOf(service).getLastForegroundNotification().extras.getString("android.text"));

        assertFalse(ringing(service));
        // One unplug starts all three alerts: sound, torch and vibration.
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(ringing(service));
        assertTrue(torchOn());
        assertTrue(vibrating());
        idleFor(Duration.ofSeconds(15));
        assertTrue(ringing(service)); // replayed within the window
        // After 15 s plus 10 s, that is 25 s, the sound and torch are off, so the alarm ends
        // between 15 and 25 s after the unplug.
        idleFor(Duration.ofSeconds(10));
        assertFalse(ringing(service));
        assertFalse(torchOn());

        // A fresh unplug after the window starts the alarm again, and plugging back in stops
        // sound, torch and vibration together.
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(ringing(service));
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertFalse(ringing(service));
        assertFalse(torchOn());
        assertFalse(vibrating());
    }

    /** Without the notification permission it still runs in the foreground; a tone that cannot be opened leaves the alarm silent, not crashed. */
    @Test
    public void g2_withoutNotificationPermissionOrRingtone() {
        // With POST_NOTIFICATIONS denied, the test still requires a foreground notification after
        // create().
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        // commit() rather than apply() writes the flag synchronously, before create() reads it.
        // This service gets only create() and no startCommand.
        prefs.edit().putBoolean("CHARGER_SERVICE_ACTIVE", true).commit();
        ServiceController<BatteryProtectionService> controller = Robolectric.buildService(BatteryProtectionService.class).create();
        services.add(controller);
        BatteryProtectionService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // Makes the player throw an IOException when it is given the locale's ringtone URI, so the
        // alarm cannot play. Vibration must still start, and nothing may crash.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, new LocalePrefs(app).getRingtoneUri()), new IOException("gone"));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertFalse(ringing(service));
        assertTrue(vibrating());
    }

    /** Charger and battery-level alarms both on: an in-range battery reading while unplugged leaves the charger alarm ringing. */
    @Test
    public void g2_chargerAlarmOutlastsAnInRangeBatteryReading() {
        // Both modes and both level alarms are on, so a battery reading reaches a service that is
        // already ringing for the unplug.
        prefs.edit().putBoolean("CHARGER_SERVICE_ACTIVE", true).putBoolean("BATTERY_LEVEL_SERVICE_ACTIVE", true)
                .putBoolean("BATTERY_LOW_ALARM", true).putBoolean("BATTERY_FULL_ALARM", true).commit();
        ServiceController<BatteryProtectionService> controller = Robolectric.buildService(BatteryProtectionService.class).create();
        services.add(controller);
        BatteryProtectionService service = controller.get();
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(ringing(service));
        // The assertion requires that this in-range battery reading does not silence the alarm the
        // unplug started.
        battery(50);
        assertTrue(ringing(service));
    }

    // ---- G3 ----

    @Test
    public void g3_batteryLowAndFullRing() {
        BatteryDetectionActivity screen = open();
        tap(screen, R.id.batterylevelbglayout);
        assertEquals(R.drawable.select_bg, background(screen, R.id.batterylevelbglayout));
        activate(screen);
        // In battery-level mode, the start dialog's button opens the thresholds dialog, pre-filled
        // with 10 for low and 100 for full.
        tapInDialog(R.id.startbutton);
        Dialog thresholds = ShadowDialog.getLatestDialog();
        EditText low = thresholds.findViewById(R.id.edittextLevel);
        EditText full = thresholds.findViewById(R.id.batteryfulllevel);
        assertEquals("10", low.getText().toString());
        assertEquals("100", full.getText().toString());

        // Neither alarm chosen: refused, the dialog stays.
        tapInDialog(R.id.btnok);
        assertEquals(screen.getString(R.string.selectanyoption), toast());
        assertTrue(thresholds.isShowing());
        // A refused OK must not ask the system to start any service.
        assertNull(shadowOf(app).getNextStartedService());

        tapInDialog(R.id.batterylow);
        tapInDialog(R.id.batteryfull);
        // The low toggle's image is checked by the resource it was created from.
        assertEquals(R.drawable.lowon, shadowOf(((ImageView) thresholds.findViewById(R.id.batterylow)).getDrawable()).getCreatedFromResId());
        // The field is cleared first, because typing onto the existing 100 would build 1009 and be
        // rejected.
        full.getText().clear();
        type(full, "90");
        tapInDialog(R.id.btnok);
        assertFalse(thresholds.isShowing());
        assertTrue(prefs.getBoolean("BATTERY_LEVEL_SERVICE_ACTIVE", false));
        assertFalse(prefs.getBoolean("CHARGER_SERVICE_ACTIVE", false));
        // The low threshold keeps its default of 10, and the full threshold takes the typed 90.
        assertEquals(10, prefs.getInt("BATTERY_LEVEL_MAINTAIN", -1));
        assertEquals(90, prefs.getInt("BATTERY_LEVEL_FULL", -1));
        assertEquals(R.drawable.switch_on, image(screen, R.id.batterylevel));
        battery(50); // the level the service finds on start
        BatteryProtectionService service = started();

        assertFalse(ringing(service));
        // A reading equal to the low threshold, 10, rings, so the low bound counts as reached at
        // the threshold itself.
        battery(10);
        assertTrue(ringing(service)); // low, with the full alarm also on
        battery(50);
        assertFalse(ringing(service));
        // Likewise 90 equal to the full threshold rings, and 89 stops it, so the full bound counts
        // as reached at 90.
        battery(90);
        assertTrue(ringing(service));
        battery(89);
        assertFalse(ringing(service));

        // Its stop dialog ends battery-level mode and leaves charger mode off.
        activate(screen);
        tapInDialog(R.id.startbutton);
        assertEquals(BatteryProtectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("BATTERY_LEVEL_SERVICE_ACTIVE", true));
        assertFalse(prefs.getBoolean("CHARGER_SERVICE_ACTIVE", true));
        assertEquals(R.drawable.switch_off, image(screen, R.id.batterylevel));
    }

    /** The threshold fields: low 1-40, full 1-100; a warning on an empty field; an unparsable low value toasts and saves 40, as the code says. */
    @Test
    public void thresholdRules() {
        BatteryDetectionActivity screen = open();
        tap(screen, R.id.batterylevelbglayout);
        activate(screen);
        tapInDialog(R.id.startbutton);
        Dialog thresholds = ShadowDialog.getLatestDialog();
        EditText low = thresholds.findViewById(R.id.edittextLevel);
        EditText full = thresholds.findViewById(R.id.batteryfulllevel);

        // Clears earlier toasts so toast() reads only those raised below.
        ShadowToast.reset();
        // Appended to the 10 already there, the text becomes 105, which is out of range, and the
        // field reverts to 10.
        type(low, "5"); // 105
        assertEquals("10", low.getText().toString());
        low.getText().clear();
        assertEquals(screen.getString(R.string.valuemustbe), toast());
        // Typed one key at a time, each prefix is checked in turn. The final 401 is refused,
        // leaving 40 as the upper bound of the low field.
        type(low, "0401"); // 0, 4, 40, 401
        assertEquals("40", low.getText().toString());
        // Appending 0 to 100 gives 1000, which is refused, and 100 stays.
        type(full, "0"); // 1000
        assertEquals("100", full.getText().toString());
        full.getText().clear();
        assertEquals(screen.getString(R.string.valuetwo), toast());
        // 1 and 10 are accepted, 101 exceeds 100 and is refused, so the field ends at 10.
        type(full, "101"); // 1, 10, 101
        assertEquals("10", full.getText().toString());

        low.getText().clear();
        // On a fresh screen the low alarm starts off, so this tap turns it on, which lets OK
        // proceed to parsing the empty low field.
        tapInDialog(R.id.batterylow);
        tapInDialog(R.id.btnok);
        assertEquals(screen.getString(R.string.invalidinout), toast());
        assertEquals(40, prefs.getInt("BATTERY_LEVEL_MAINTAIN", -1));
        assertEquals(10, prefs.getInt("BATTERY_LEVEL_FULL", -1));
    }

    /** Keys typed one by one at the end of the field. */
    private static void type(EditText field, String keys) {
        // Appending character by character fires the field's text watchers after every key, which
        // a single setText of the whole string would not.
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
    }

    // ---- G4 ----

    @Test
    public void g4_stopDialogsRefusalsAndUnlockSilence() {
        BatteryDetectionActivity screen = open();
        // Both alert switches off: no start.
        tap(screen, R.id.notification_activate_battery);
        activate(screen);
        assertEquals(screen.getString(R.string.activateflashnoti), toast());
        assertNull(shadowOf(app).getNextStartedService());
        tap(screen, R.id.notification_activate_battery);

        activate(screen);
        tapInDialog(R.id.startbutton);
        // This time the start dialog's button is tapped, so the screen requests the service.
        BatteryProtectionService service = started();
        // Switches and the other card are refused while charger protection runs.
        tap(screen, R.id.flash_activate_battery);
        // The refusal must also leave the stored flash setting unchanged.
        assertEquals(screen.getString(R.string.turnoffservice), toast());
        assertFalse(prefs.getBoolean("FLASH_LIGHT_ACTIVATE_BATTERY_SCREEN", false));
        tap(screen, R.id.batterylevelbglayout);
        assertEquals(screen.getString(R.string.deactivatechager), toast());

        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(ringing(service));
        // Unlocking the device silences both sound and vibration.
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(ringing(service));
        assertFalse(vibrating());

        // Stop dialog: the cross keeps it running, Stop ends charger mode only.
        activate(screen);
        assertFalse(tapInDialog(R.id.crossdialog).isShowing());
        // Closing with the cross must leave no stop request in the queue.
        assertNull(shadowOf(app).getNextStoppedService());
        activate(screen);
        tapInDialog(R.id.startbutton);
        assertEquals(BatteryProtectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("CHARGER_SERVICE_ACTIVE", true));
        assertFalse(prefs.getBoolean("BATTERY_LEVEL_SERVICE_ACTIVE", true));
        assertEquals(R.drawable.start_service_btn, image(screen, R.id.activateButton));

        // Another protection running: the stop-others dialog stops it.
        prefs.edit().putBoolean("WIFI_SERVICE_ACTIVE", true).apply();
        running(WirelessConnectivityService.class);
        activate(screen);
        tapInDialog(R.id.startbutton);
        assertEquals(WirelessConnectivityService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("WIFI_SERVICE_ACTIVE", true));
    }

    /** The AI screen's basic battery alarm: a screen event silences it, as it does the other alarms. */
    @Test
    public void basicBatteryAlarmSilencedByScreenEvent() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tile launches the AI screen, which is then built from the intent home started.
        home.findViewById(R.id.antitheft).performClick();
        idle();
        AIAntiTheftActivity screen = Robolectric.buildActivity(AIAntiTheftActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Turns on the notification setting, picks the basic battery mode, then activates. idle()
        // lets the start request be queued before it is read.
        screen.findViewById(R.id.setting_notification).performClick();
        screen.findViewById(R.id.aibasicbatterymode).performClick();
        screen.findViewById(R.id.activateButton).performClick();
        idle();
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(BasicAIBatteryDetectionService.class.getName(), asked.getComponent().getClassName());
        ServiceController<BasicAIBatteryDetectionService> controller =
                Robolectric.buildService(BasicAIBatteryDetectionService.class, asked).create().startCommand(0, 1);
        services.add(controller);
        // A level of 15 is enough to make the basic service's player play.
        battery(15);
        assertTrue(controller.get().mediaPlayer.isPlaying());
        // A screen-off event must stop both the player and the vibration.
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(controller.get().mediaPlayer.isPlaying());
        assertFalse(vibrating());
    }
}
