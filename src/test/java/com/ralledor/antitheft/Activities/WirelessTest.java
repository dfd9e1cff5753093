/*
 * Tests wireless protection end to end under Robolectric. The user's side taps WirelessActivity
 * opened from its home tile, and the device's side flips Wi-Fi or Bluetooth state and sends the
 * matching broadcast. start() confirms the start dialog, takes the service intent the screen asked
 * for and builds WirelessConnectivityService from it by hand, since Robolectric only records
 * started services. Static ServiceUtils flags are cleared before each test, and every built
 * service is destroyed afterwards, so alarm state from one test does not reach the next.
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
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;
import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;
import com.ralledor.findmyphone.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.utils.ServiceUtils;

import host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wireless protection (jobs H1-H4): the screen opened from its home tile, the Wi-Fi and Bluetooth
 * alarms of WirelessConnectivityService, fed with the radios' state broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class WirelessTest {
    private Application app;
    private SharedPreferences prefs;
    private WifiManager wifi;
    /**
     * Every service built by a test is listed here and destroyed in tearDown, so none outlives its
     * test.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUp() {
        // AppHost.setUp returns the application the other fields are taken from.
        app = AppHost.setUp();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // A fresh process: the screen's mode flags start cleared.
        ServiceUtils.wifiMode = false;
        ServiceUtils.bluetoothMode = false;
        ServiceUtils.wifiRequested = false;
        ServiceUtils.bluetoothRequested = false;
        ServiceUtils.activationSource = null;
    }

    @After
    public void tearDown() {
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }

    // ---- the user's side ----

    private WirelessActivity open() {
        // The screen is reached by tapping the wireless tile on home, as a user reaches it.
        return openFromHome(R.id.wireless, WirelessActivity.class);
    }

    /** With the radio off the screen offers its settings page; Yes opens it. */
    private void offersSettings(WirelessActivity screen, String settings) {
        tap(screen, R.id.activateButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes is the positive button: the started activity's action must be the radio's settings
        // page, and no service may be started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(settings, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Activate, confirm in the start dialog, and the system runs the service (reported running from then on). */
    private WirelessConnectivityService start(WirelessActivity screen, int icon) {
        tap(screen, R.id.activateButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The start dialog's top image names the radio, wifi_icon or bluetooth_icon.
        assertEquals(icon, shadowOf(((ImageView) dialog.findViewById(R.id.topimage)).getDrawable()).getCreatedFromResId());
        tapInDialog(R.id.startbutton);
        assertEquals(R.drawable.activateactivated, image(screen, R.id.activateButton));
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(WirelessConnectivityService.class.getName(), asked.getComponent().getClassName());
        ServiceController<WirelessConnectivityService> service =
                Robolectric.buildService(WirelessConnectivityService.class, asked).create().startCommand(0, 1);
        services.add(service);
        // From here the service is reported as running, which is what later screen checks rely on.
        running(WirelessConnectivityService.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(tapInDialog(R.id.crossdialog).isShowing());
        return service.get();
    }

    // ---- the device's side ----

    private void wifiOn(boolean on) {
        wifi.setWifiEnabled(on);
        // Flips the Wi-Fi shadow, then sends a sticky state broadcast carrying the new state, so
        // receivers registered later still get it.
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, wifi.getWifiState()));
        idle();
    }

    private void bluetoothOn(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Both the shadow adapter's state and its enabled flag change before ACTION_STATE_CHANGED
        // carries the new state.
        shadowOf(adapter).setState(on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        shadowOf(adapter).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, adapter.getState()));
        idle();
    }

    private static boolean ringing(WirelessConnectivityService service) {
        // A null player means no alarm has started yet or it was released; both count as silent.
        return service.mediaPlayer != null && service.mediaPlayer.isPlaying();
    }

    // ---- H1 ----

    @Test
    public void h1_screenFromHomeRestoresStateHowToAndBack() {
        WirelessActivity screen = open();
        // Defaults: Wi-Fi card selected, sound switch on, flash off, service not started.
        assertEquals(R.drawable.select_bg, background(screen, R.id.wifibglayout));
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.bluetoothbglayout));
        assertEquals(R.drawable.switch_on, image(screen, R.id.notification_activate));
        assertEquals(R.drawable.notification_switch_off, image(screen, R.id.flash_activate));
        assertEquals(R.drawable.start_service_btn, image(screen, R.id.activateButton));
        // Light theme: the how-to icon is tinted black, as the back icon is.
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN),
                ((ImageView) screen.findViewById(R.id.infobutton)).getDrawable().getColorFilter());

        tap(screen, R.id.notification_activate);
        tap(screen, R.id.flash_activate);
        // Read back with opposite defaults so a missing key fails.
        assertFalse(prefs.getBoolean("NOTIFICATION_ACTIVATE", true));
        assertTrue(prefs.getBoolean("FLASH_ACTIVATE", false));
        tap(screen, R.id.bluetoothbglayout);
        assertEquals(R.drawable.select_bg, background(screen, R.id.bluetoothbglayout));
        assertEquals(R.drawable.unselect_bg, background(screen, R.id.wifibglayout));

        // Bluetooth protection stored and running: its card and the activated button come back.
        prefs.edit().putBoolean("BLUETOOTH_SERVICE_ACTIVE", true).apply();
        running(WirelessConnectivityService.class);
        screen = open();
        assertEquals(R.drawable.notification_switch_off, image(screen, R.id.notification_activate));
        assertEquals(R.drawable.switch_on, image(screen, R.id.flash_activate));
        assertEquals(R.drawable.select_bg, background(screen, R.id.bluetoothbglayout));
        assertEquals(R.drawable.activateactivated, image(screen, R.id.activateButton));
        // Wi-Fi protection stored but the service gone: the Wi-Fi card, not activated.
        prefs.edit().putBoolean("BLUETOOTH_SERVICE_ACTIVE", false).putBoolean("WIFI_SERVICE_ACTIVE", true).apply();
        // With nothing reported running, the stored Wi-Fi flag alone does not show the button as
        // activated.
        running();
        screen = open();
        assertEquals(R.drawable.select_bg, background(screen, R.id.wifibglayout));
        assertEquals(R.drawable.start_service_btn, image(screen, R.id.activateButton));

        tap(screen, R.id.infobutton);
        // The how-to dialog closes from its startbutton.
        assertFalse(tapInDialog(R.id.startbutton).isShowing());
        tap(screen, R.id.backbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reopened from home while Wi-Fi protection runs: its card, the activated button and its switch on. */
    @Test
    public void h1_reopenedWhileWifiProtectionRunsShowsItsSwitchOn() {
        prefs.edit().putBoolean("WIFI_SERVICE_ACTIVE", true).apply();
        running(WirelessConnectivityService.class);
        WirelessActivity screen = open();
        assertEquals(R.drawable.select_bg, background(screen, R.id.wifibglayout));
        assertEquals(R.drawable.activateactivated, image(screen, R.id.activateButton));
        // The Wi-Fi switch shows on while the service runs.
        assertEquals(R.drawable.switch_on, image(screen, R.id.wifiswitch));
    }

    // ---- H2 ----

    @Test
    public void h2_wifiOffRingsOnStops() {
        WirelessActivity screen = open();
        // Flash is switched on too, so the alarm uses both sound and torch.
        tap(screen, R.id.flash_activate);
        // Wi-Fi off at activation: the screen offers the Wi-Fi settings page and stores nothing.
        wifiOn(false);
        offersSettings(screen, "android.settings.WIFI_SETTINGS");
        assertFalse(prefs.getBoolean("WIFI_SERVICE_ACTIVE", false));

        wifiOn(true);
        WirelessConnectivityService service = start(screen, R.drawable.wifi_icon);
        assertTrue(prefs.getBoolean("WIFI_SERVICE_ACTIVE", false));
        assertEquals(R.drawable.switch_on, image(screen, R.id.wifiswitch));
        assertFalse(ringing(service));

        // Losing Wi-Fi while protected rings, lights the torch and vibrates; Wi-Fi coming back
        // stops all three.
        wifiOn(false);
        assertTrue(ringing(service));
        assertTrue(torchOn());
        assertTrue(vibrating());
        wifiOn(true);
        assertFalse(ringing(service));
        assertFalse(torchOn());
        assertFalse(vibrating());
    }

    /** While the alarm rings, switching sound off silences it and flash off puts the torch out; switched on while quiet nothing is sent. */
    @Test
    public void h2_soundAndFlashSwitchedOffReachTheRingingAlarm() {
        WirelessActivity screen = open();
        tap(screen, R.id.flash_activate);
        wifiOn(true);
        WirelessConnectivityService service = start(screen, R.drawable.wifi_icon);
        wifiOn(false);
        assertTrue(ringing(service));
        assertTrue(torchOn());

        // The system hands what the screen sent to the running service.
        tap(screen, R.id.notification_activate);
        // Each switch tap sends the service an intent; passing it to onStartCommand with a new
        // start id does what the system would, and sound off stops the ring while the torch stays
        // on.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertFalse(ringing(service));
        assertTrue(torchOn());
        tap(screen, R.id.flash_activate);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
        assertFalse(torchOn());

        // Once the alarm is quiet, switch taps send nothing to the service.
        wifiOn(true);
        tap(screen, R.id.notification_activate);
        tap(screen, R.id.flash_activate);
        assertNull(shadowOf(app).getNextStartedService());
    }

    // ---- H3 ----

    /** Without the notification permission the protection still runs in the foreground. */
    @Test
    public void h2_inForegroundWithoutNotificationPermission() {
        // With POST_NOTIFICATIONS denied, creating the service alone must still post a foreground
        // notification.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        ServiceController<WirelessConnectivityService> service = Robolectric.buildService(WirelessConnectivityService.class).create();
        services.add(service);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
    }

    @Test
    public void h3_bluetoothOffRingsOnStops() {
        WirelessActivity screen = open();
        tap(screen, R.id.bluetoothbglayout);
        bluetoothOn(false);
        offersSettings(screen, "android.settings.BLUETOOTH_SETTINGS");
        assertFalse(prefs.getBoolean("BLUETOOTH_SERVICE_ACTIVE", false));

        bluetoothOn(true);
        WirelessConnectivityService service = start(screen, R.drawable.bluetooth_icon);
        assertTrue(prefs.getBoolean("BLUETOOTH_SERVICE_ACTIVE", false));
        // The foreground notification's text is read from its android.text extra.
        assertEquals("Wireless Connectivity detection service running...",
                shadowOf(service).getLastForegroundNotification().extras.getString("android.text"));

        bluetoothOn(false);
        assertTrue(ringing(service));
        assertTrue(vibrating());
        bluetoothOn(true);
        assertFalse(ringing(service));
        assertFalse(vibrating());
    }

    // ---- H4 ----

    @Test
    public void h4_stopDialogsRefusalAndUnlockSilence() {
        WirelessActivity screen = open();
        // Both alert switches off: no start.
        tap(screen, R.id.notification_activate);
        tap(screen, R.id.activateButton);
        assertEquals("Turn on Flash or Notification to activate", toast());
        assertNull(shadowOf(app).getNextStartedService());
        tap(screen, R.id.notification_activate);

        wifiOn(true);
        WirelessConnectivityService service = start(screen, R.drawable.wifi_icon);
        wifiOn(false);
        assertTrue(ringing(service));
        // ACTION_USER_PRESENT, the unlock broadcast, silences the alarm and stops vibration.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        assertFalse(ringing(service));
        assertFalse(vibrating());

        // Stop dialog: the cross keeps it, Stop ends it.
        tap(screen, R.id.activateButton);
        // tapInDialog returns the dialog: the cross closes it and nothing is stopped.
        assertFalse(tapInDialog(R.id.crossdialog).isShowing());
        assertNull(shadowOf(app).getNextStoppedService());
        tap(screen, R.id.activateButton);
        // Stop asks the system to stop the service, clears WIFI_SERVICE_ACTIVE and restores the
        // start button.
        tapInDialog(R.id.startbutton);
        assertEquals(WirelessConnectivityService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("WIFI_SERVICE_ACTIVE", true));
        assertEquals(R.drawable.start_service_btn, image(screen, R.id.activateButton));

        // Another protection running: the stop-others dialog stops it.
        prefs.edit().putBoolean("CHARGER_SERVICE_ACTIVE", true).apply();
        running(BatteryProtectionService.class);
        // With the battery service running, activate shows the stop-others dialog, whose
        // startbutton stops BatteryProtectionService and clears its flag.
        tap(screen, R.id.activateButton);
        tapInDialog(R.id.startbutton);
        assertEquals(BatteryProtectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("CHARGER_SERVICE_ACTIVE", true));
    }
}
