/*
 * The tests drive the anti-theft screen and its services under Robolectric as a user and a device
 * would. The screen is opened from the home tile and tapped. Services are started from the intent
 * the screen asked for. Sensor events, battery and unlock broadcasts, the lock state and the
 * static heard sound feed the services. Static helpers from AppHost perform taps, broadcasts,
 * looper idling and torch and vibration checks. Every started service controller is kept in a list
 * and destroyed after each test, and static state such as heard and the premium flag is reset.
 */
package com.ralledor.antitheft.Activities;

import static host.AppHost.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import com.ralledor.findmyphone.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.utils.ActivityLauncher;
import base.CallbackReceiver;
import locale.LocalePrefs;

import host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * AI anti-theft (jobs I1-I4): the screen opened from its home tile, the four basic services and
 * AllAIServices, fed by the microphone (through the classifier stand-in), the sensors, battery
 * broadcasts and the lock state, as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public class AIAntiTheftTest {
    private Application app;
    private SharedPreferences prefs;
    private Sensor proximity;
    private Sensor accelerometer;
    /**
     * Controllers of running services. tearDown destroys each one. A test that destroys a
     * controller itself removes it from the list first, so it is not destroyed twice.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /**
     * The proximity sensor gets a maximum range of 5, so a reading of 5 means far and 0 means
     * near. Both sensors are registered so the services find them. microphone() prepares the
     * recording input the services read.
     */
    @Before
    public void setUp() {
        app = AppHost.setUp();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(proximity);
        shadowOf(sensors).addSensor(accelerometer);
        microphone();
    }

    /**
     * Resets the static sound and premium flag, which would otherwise carry into the next test.
     */
    @After
    public void tearDown() {
        heard = SILENCE;
        ActivityLauncher.isPremium = false;
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
    }

    // ---- the user's side ----

    private AIAntiTheftActivity open() {
        // Opens the screen through its home tile, so it starts from the intent the home screen
        // sends.
        return openFromHome(R.id.antitheft, AIAntiTheftActivity.class);
    }

    /** Activate: the screen asks for the service and shows its start dialog; the system runs the service. */
    private <T extends Service> ServiceController<T> activate(AIAntiTheftActivity screen, Class<T> kind) {
        tap(screen, R.id.activateButton);
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(kind.getName(), asked.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(tapInDialog(R.id.crossdialog).isShowing());
        ServiceController<T> service = Robolectric.buildService(kind, asked).create().startCommand(0, 1);
        services.add(service);
        return service;
    }

    // ---- the device's side ----

    private void battery(int level) {
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
    }

    /**
     * Delivers the event to every registered listener, then idles so that work posted by the
     * listeners has run before the test checks the result.
     */
    private void sensor(Sensor sensor, float... values) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        idle();
    }

    private static String text(Service service) {
        return shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT);
    }

    /** AllAIServices listens without pause on its own thread: waits for what it does. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** What it heard last reaches the whole listening window before the next check. */
    private static void hear(int sound) throws InterruptedException {
        heard = sound;
        Thread.sleep(500);
        idle();
    }

    /**
     * Null-safe, because a service may not have created its player yet.
     */
    private static boolean playing(MediaPlayer player) {
        return player != null && player.isPlaying();
    }

    // ---- I1 ----

    @Test
    public void i1_screenFromHomeTabsTogglesToneHowToAndBack() {
        AIAntiTheftActivity screen = open();
        // Basic tab: exactly clap chosen.
        assertEquals(R.drawable.switch_on, image(screen, R.id.aibasicclapmode));
        assertEquals(R.drawable.switch_off, image(screen, R.id.aibasicpocketmode));
        // Basic modes are single-choice: picking whistle clears the clap preference and switch.
        tap(screen, R.id.aibasicwhistlealert);
        assertTrue(prefs.getBoolean("basicwhistlemode", false));
        assertFalse(prefs.getBoolean("basicclapmode", true));
        assertEquals(R.drawable.switch_off, image(screen, R.id.aibasicclapmode));
        assertEquals(R.drawable.switch_on, image(screen, R.id.aibasicwhistlealert));

        // Flash and notification (alarm sound) toggles.
        tap(screen, R.id.flashon);
        assertTrue(prefs.getBoolean("SETTING_FLASH", false));
        assertEquals(R.drawable.switch_on, image(screen, R.id.flashon));
        tap(screen, R.id.setting_notification);
        assertTrue(prefs.getBoolean("SETTING_NOTIFICATION", false));
        assertEquals(R.drawable.switch_on, image(screen, R.id.setting_notification));

        // AI tab: the four modes show on and are on; a tap turns one off.
        tap(screen, R.id.btn_ai);
        // Opening the AI tab turns all four mode preferences on.
        for (String mode : new String[]{"clapmode", "pocketmode", "batterymode", "whistlemode"}) {
            assertTrue(mode, prefs.getBoolean(mode, false));
        }
        assertEquals(R.drawable.switch_on, image(screen, R.id.aibasicpocketmode));
        // A mode turned off in the AI tab shows the notification_switch_off drawable, not
        // switch_off.
        tap(screen, R.id.aibasicpocketmode);
        assertFalse(prefs.getBoolean("pocketmode", true));
        assertEquals(R.drawable.notification_switch_off, image(screen, R.id.aibasicpocketmode));
        // The switch back to basic: clap chosen again.
        ((androidx.appcompat.widget.SwitchCompat) screen.findViewById(R.id.switch_1)).setChecked(false);
        assertTrue(prefs.getBoolean("basicclapmode", false));
        assertEquals(R.drawable.switch_off, image(screen, R.id.aibasicpocketmode));

        // Tone: previewed, saved, and the one the services will play, also after a tab change.
        tap(screen, R.id.Tone_3);
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(R.id.Tone_3, app.getSharedPreferences("AlarmPrefss", Context.MODE_PRIVATE).getInt("selectedRadioButtonIds", 0));
        tap(screen, R.id.btn_basic);
        Uri caralarm = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.caralarm);
        assertEquals(caralarm, new LocalePrefs(app).getRingtoneUri());

        tap(screen, R.id.infobutton);
        assertFalse(tapInDialog(R.id.startbutton).isShowing());

        // Back starts MainActivity instead of only finishing the screen.
        tap(screen, R.id.backbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen's screen-off receiver (the tone preview's stop) goes with the screen, also after tab changes. */
    @Test
    public void screenOffReceiverGoesWithTheScreen() {
        // Goes through MainActivity so that the screen is built from the intent the tile started.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.antitheft).performClick();
        idle();
        ActivityController<AIAntiTheftActivity> controller = Robolectric.buildActivity(AIAntiTheftActivity.class, nextStarted()).setup();
        AIAntiTheftActivity screen = controller.get();
        tap(screen, R.id.btn_ai);
        tap(screen, R.id.btn_basic);
        // Two tab changes still leave one screen-off receiver, and destroying the screen
        // unregisters it.
        assertEquals(1, screenOffReceivers());
        controller.pause().stop().destroy();
        assertEquals(0, screenOffReceivers());
    }

    /**
     * Counts only CallbackReceiver instances among the receivers for ACTION_SCREEN_OFF.
     */
    private int screenOffReceivers() {
        int count = 0;
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF))) {
            if (receiver instanceof CallbackReceiver) {
                count++;
            }
        }
        return count;
    }

    /** The seek bar's eight stops, stored in ms (basic mode, no gate). */
    @Test
    public void durationTableStoredInMilliseconds() {
        AIAntiTheftActivity screen = open();
        SeekBar bar = screen.findViewById(R.id.tickSeekBar);
        // Stops 1 to 7 store 10 min, 30 min, 1 h, 6 h, 12 h, 18 h and 24 h in milliseconds. Stop 0
        // stores Long.MAX_VALUE. Each value is read right after its own setProgress.
        long[] expected = {600000L, 1800000L, 3600000L, 21600000L, 43200000L, 64800000L, 86400000L, Long.MAX_VALUE};
        long[] stored = new long[8];
        for (int stop : new int[]{1, 2, 3, 4, 5, 6, 7, 0}) {
            bar.setProgress(stop);
            stored[stop] = prefs.getLong("SERVICE_TIME_BASIC_AI", -1);
        }
        assertArrayEquals(expected, stored);
    }

    /** In AI mode, 6 h and more need premium: the icon shows and activate opens the purchase screen. */
    @Test
    public void premiumGatesLongAiDurations() {
        AIAntiTheftActivity screen = open();
        tap(screen, R.id.btn_ai);
        SeekBar bar = screen.findViewById(R.id.tickSeekBar);
        // In AI mode, moving to stop 4 shows the premium icon and leaves the stored time at
        // 3600000 ms. Activate then starts no service and opens InAppPurchaseActivity instead.
        bar.setProgress(2);
        bar.setProgress(4);
        assertEquals(R.drawable.premium_icon, image(screen, R.id.activateButton));
        assertEquals(3600000L, prefs.getLong("SERVICE_TIME_BASIC_AI", -1));
        tap(screen, R.id.activateButton);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(InAppPurchaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Moving back to stop 1 restores the normal start button.
        bar.setProgress(1);
        assertEquals(R.drawable.start_service_btn, image(screen, R.id.activateButton));
        ActivityLauncher.isPremium = true; // a purchase made
        // With premium set, stop 4 stores 43200000 ms and activate starts AllAIServices.
        bar.setProgress(4);
        assertEquals(43200000L, prefs.getLong("SERVICE_TIME_BASIC_AI", -1));
        activate(screen, AllAIServices.class);
    }

    // ---- I2 ----

    /** Basic clap: foreground service, rings and flashes as set, silent after 20 s or on unlock, stops after 10 min. */
    @Test
    public void i2_basicClapRingsSilencesAndStopsAfterDuration() {
        AIAntiTheftActivity screen = open();
        tap(screen, R.id.setting_notification);
        tap(screen, R.id.flashon);
        ServiceController<BasicAIClapService> controller = activate(screen, BasicAIClapService.class);
        BasicAIClapService service = controller.get();
        assertEquals("Basic Clap AI detection service running...", text(service));
        assertEquals(R.drawable.activateactivated, image(screen, R.id.activateButton));
        // The service listens on its own looper, so idling that looper alone advances detection
        // without running the main looper.
        ShadowLooper mic = shadowOf(service.handler.getLooper());

        heard = CLAPS;
        // Half a second of claps starts the tone and the torch, since sound and flash were both
        // switched on above.
        mic.idleFor(Duration.ofMillis(500));
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(torchOn());
        assertFalse(vibrating()); // basic mode sets vibration off
        heard = SILENCE;
        // Twenty seconds of silence end both the tone and the torch.
        mic.idleFor(Duration.ofSeconds(20));
        assertFalse(service.mediaPlayer.isPlaying());
        assertFalse(torchOn());

        heard = CLAPS;
        mic.idleFor(Duration.ofMillis(500));
        assertTrue(service.mediaPlayer.isPlaying());
        heard = SILENCE;
        // An unlock broadcast silences the alarm at once, without waiting the 20 s.
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(service.mediaPlayer.isPlaying());
        assertFalse(torchOn());

        assertFalse(shadowOf(service).isStoppedBySelf());
        // After 10 minutes on the main looper the service stops itself. Destroying it releases the
        // AudioRecord and ends its listening thread; the final check also accepts a looper that
        // refuses new posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(shadowOf(service).isStoppedBySelf());
        services.remove(controller);
        controller.destroy();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, service.audioRecord.getState());
        assertFalse(service.handler.getLooper().getThread().isAlive() && service.handler.post(() -> { }));
    }

    /** Pocket (proximity far while locked), battery (<= 20 % or 100 %) and whistle; Infinity never stops. */
    @Test
    public void i2_basicPocketBatteryWhistle() {
        AIAntiTheftActivity screen = open();
        tap(screen, R.id.setting_notification);
        ((SeekBar) screen.findViewById(R.id.tickSeekBar)).setProgress(7);

        tap(screen, R.id.aibasicpocketmode);
        BasicAIPocketModeServices pocket = activate(screen, BasicAIPocketModeServices.class).get();
        assertEquals("Basic Pocket AI detection service running...", text(pocket));
        MediaPlayer pocketPlayer = playerOf(pocket);
        // Far while unlocked does nothing. Once locked, near keeps it quiet and a change back to
        // far rings, as when the phone leaves the pocket. Unlocking silences it.
        sensor(proximity, 5f);
        assertFalse(playing(pocketPlayer)); // unlocked: the owner has it
        locked(true);
        sensor(proximity, 0f);
        assertFalse(playing(pocketPlayer));
        sensor(proximity, 5f);
        assertTrue(playing(pocketPlayer));
        locked(false);
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(playing(pocketPlayer));

        tap(screen, R.id.aibasicbatterymode);
        BasicAIBatteryDetectionService battery = activate(screen, BasicAIBatteryDetectionService.class).get();
        assertEquals("Battery Basic AI detection service running...", text(battery));
        // A battery level of 50 is quiet, 15 rings, going back to 60 stops it, and 100 rings
        // again.
        battery(50);
        assertFalse(playing(battery.mediaPlayer));
        battery(15);
        assertTrue(playing(battery.mediaPlayer));
        battery(60);
        assertFalse(playing(battery.mediaPlayer));
        battery(100);
        assertTrue(playing(battery.mediaPlayer));

        tap(screen, R.id.aibasicwhistlealert);
        BasicAIWhistleAlertService whistle = activate(screen, BasicAIWhistleAlertService.class).get();
        ShadowLooper mic = shadowOf(whistle.handler.getLooper());
        heard = WHISTLE;
        mic.idleFor(Duration.ofMillis(500));
        assertTrue(playing(whistle.mediaPlayer));
        heard = SILENCE;
        // One unlock broadcast silences both the whistle service and the battery service.
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(playing(whistle.mediaPlayer));
        assertFalse(playing(battery.mediaPlayer));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        assertFalse(shadowOf(pocket).isStoppedBySelf());
        assertFalse(shadowOf(battery).isStoppedBySelf());
        assertFalse(shadowOf(whistle).isStoppedBySelf());
    }

    /**
     * Reads the pocket service's mediaPlayer field by reflection.
     */
    private static MediaPlayer playerOf(BasicAIPocketModeServices pocket) {
        try {
            java.lang.reflect.Field field = BasicAIPocketModeServices.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(pocket);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Without the notification permission every AI service still runs in the foreground. */
    @Test
    public void i2_i3_inForegroundWithoutNotificationPermission() {
        // With POST_NOTIFICATIONS denied, each of the five services still has a foreground
        // notification after its first start.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        for (Class<? extends Service> kind : Arrays.asList(BasicAIClapService.class, BasicAIPocketModeServices.class,
                BasicAIWhistleAlertService.class, BasicAIBatteryDetectionService.class, AllAIServices.class)) {
            ServiceController<? extends Service> service = Robolectric.buildService(kind).create().startCommand(0, 1);
            services.add(service);
            assertNotNull(kind.getName(), shadowOf(service.get()).getLastForegroundNotification());
        }
    }

    /** A repeated start of a basic listening service ends its earlier listening thread and recording. */
    @Test
    public void i2_restartedListeningKeepsOneLoopAndRecording() throws InterruptedException {
        // References to the first listening thread and AudioRecord are taken before the second
        // start command. Each old thread must end within 2 s and each old recording must be
        // released.
        ServiceController<BasicAIClapService> clap = Robolectric.buildService(BasicAIClapService.class).create().startCommand(0, 1);
        ServiceController<BasicAIWhistleAlertService> whistle = Robolectric.buildService(BasicAIWhistleAlertService.class).create().startCommand(0, 1);
        services.add(clap);
        services.add(whistle);
        Thread[] loops = {clap.get().handler.getLooper().getThread(), whistle.get().handler.getLooper().getThread()};
        AudioRecord[] mics = {clap.get().audioRecord, whistle.get().audioRecord};
        clap.startCommand(0, 2);
        whistle.startCommand(0, 2);
        for (int i = 0; i < 2; i++) {
            loops[i].join(2000);
            assertFalse(loops[i].isAlive());
            assertEquals(AudioRecord.STATE_UNINITIALIZED, mics[i].getState());
        }
    }

    // ---- I3 ----

    /** AI mode: AllAIServices hears claps, feels a shake while locked, sees a low battery; Stop ends it. */
    @Test
    public void i3_aiModeListensMovesAndBatteryThenStopAction() throws Exception {
        AIAntiTheftActivity screen = open();
        tap(screen, R.id.btn_ai);
        AllAIServices service = activate(screen, AllAIServices.class).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("AI detection service running...", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Stop", shown.actions[0].title.toString());

        // In AI mode, claps bring tone, torch and vibration together. The wait is polled because
        // this service listens on its own thread.
        hear(CLAPS);
        await(() -> playing(service.mediaPlayer) && torchOn() && vibrating());
        hear(SILENCE);
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(playing(service.mediaPlayer));

        locked(true);
        // A 16 along the z-axis while locked sets off the alarm, and a near proximity reading
        // afterwards silences it.
        sensor(accelerometer, 0f, 0f, 16f);
        assertTrue(playing(service.mediaPlayer));
        sensor(proximity, 0f); // back in the pocket
        assertFalse(playing(service.mediaPlayer));

        // The battery rule matches basic mode: 15 rings and 50 stops it.
        battery(15);
        assertTrue(playing(service.mediaPlayer));
        battery(50);
        assertFalse(playing(service.mediaPlayer));

        // Sending the notification's Stop action makes the service stop itself.
        shown.actions[0].actionIntent.send();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Any one AI mode is enough: whistle alone starts AllAIServices, which rings on a whistle. */
    @Test
    public void aiModeWithWhistleAloneStartsAndRings() throws Exception {
        AIAntiTheftActivity screen = open();
        tap(screen, R.id.btn_ai);
        // Turning off clap, pocket and battery leaves whistle as the only mode. The service still
        // starts, ignores claps and rings on a whistle.
        tap(screen, R.id.aibasicclapmode);
        tap(screen, R.id.aibasicpocketmode);
        tap(screen, R.id.aibasicbatterymode);
        AllAIServices service = activate(screen, AllAIServices.class).get();
        hear(CLAPS);
        assertFalse(playing(service.mediaPlayer));
        hear(WHISTLE);
        await(() -> playing(service.mediaPlayer));
    }

    /** AI mode with sound off: a shake while locked vibrates without the tone, and the vibration ends with the service. */
    @Test
    public void i3_soundOffStaysSilentAndVibrationEndsWithTheService() {
        AIAntiTheftActivity screen = open();
        tap(screen, R.id.btn_ai);
        // Sound off is stored as SETTING_NOTIFICATION false. The alarm then vibrates without
        // playing, and destroying the service ends the vibration.
        tap(screen, R.id.setting_notification);
        assertFalse(prefs.getBoolean("SETTING_NOTIFICATION", true));
        ServiceController<AllAIServices> controller = activate(screen, AllAIServices.class);
        locked(true);
        sensor(accelerometer, 0f, 0f, 16f);
        assertFalse(playing(controller.get().mediaPlayer));
        assertTrue(vibrating());
        services.remove(controller);
        controller.destroy();
        assertFalse(vibrating());
    }

    // ---- I4 ----

    /** Screen on while unlocked silences; activate while running: cross keeps it, confirm stops it. */
    @Test
    public void i4_stopDialogAndScreenOnSilence() throws Exception {
        AIAntiTheftActivity screen = open();
        tap(screen, R.id.btn_ai);
        ServiceController<AllAIServices> controller = activate(screen, AllAIServices.class);
        AllAIServices service = controller.get();
        hear(CLAPS);
        await(() -> playing(service.mediaPlayer));
        hear(SILENCE);
        // Screen-on while unlocked silences a ringing alarm.
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(playing(service.mediaPlayer));

        // Once the service is marked running, activate opens a stop dialog instead of starting
        // anything. Its cross closes the dialog without stopping the service.
        running(AllAIServices.class);
        tap(screen, R.id.activateButton);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(tapInDialog(R.id.crossdialog).isShowing());
        assertNull(shadowOf(app).getNextStoppedService());

        // Confirming with the start button stops AllAIServices and sets the button back to
        // start_service_btn.
        tap(screen, R.id.activateButton);
        assertFalse(tapInDialog(R.id.startbutton).isShowing());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(AllAIServices.class.getName(), stopped.getComponent().getClassName());
        assertEquals(R.drawable.start_service_btn, image(screen, R.id.activateButton));
    }
}
