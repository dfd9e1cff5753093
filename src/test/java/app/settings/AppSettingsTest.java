package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One store, many names: each screen's switches and the flags its services share. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void aScreenAndItsServiceShareTheScreensSwitchesOnly() {
        AppSettings screen = new AppSettings(Robolectric.buildActivity(DontTouchActivity.class).get());
        AppSettings service = new AppSettings(Robolectric.buildService(MotionDetectionService.class).get());
        AppSettings claps = new AppSettings(Robolectric.buildActivity(SelvoRaActivity.class).get());

        screen.preferences.edit().putBoolean("DONTTOUCH_NOTIFICATION", false).putBoolean("DONTTOUCH_FLASHLIGHT", true).apply();
        assertFalse(service.isAlarmSoundEnabled());
        assertTrue(service.isFlashlightAllowed());
        assertTrue(claps.isSoundEnabled());
        assertFalse(claps.isFlashEnabled());
        screen.disableFlash();
        assertFalse(service.isFlashlightAllowed());
    }

    @Test
    public void runningFlagsAreOneFlagUnderTheirNames() {
        AppSettings settings = new AppSettings(Robolectric.buildActivity(DontTouchActivity.class).get());
        settings.setMotionDetectionActive(true);
        assertTrue(settings.isMotionActive());
        assertTrue(settings.isMotionDetectionEnabled());
        settings.setMotionServiceRunning(false);
        assertFalse(settings.isMotionEnabled());

        settings.toggleWifi();
        assertTrue(settings.isWifiAlarmEnabled());
        settings.setBluetoothActive(true);
        settings.setWirelessServiceActive(false);
        assertFalse(settings.isWifiDetectionOn());
        assertFalse(settings.isBluetoothDetectionOn());

        settings.prefs.edit().putInt("permissionscounter", 2).apply();
        assertEquals(2, settings.getLaunchCount());
    }
}
