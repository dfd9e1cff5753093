/*
 * A broadcast receiver that acts on one battery-detection service, with its behaviour fixed by the
 * mode given at construction. Mode 0 silences sound, vibration and flashlight when the screen
 * turns on or off. Mode 1 stops detection, vibration and the service itself on a custom stop
 * action. Mode 2 silences on any broadcast. Every other mode reads the battery level and may start
 * the alarm. Each branch only calls into the service; the receiver keeps no state of its own.
 */
package alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;

import kotlin.jvm.internal.Intrinsics;

import app.utils.ServiceUtils;

public final class BatteryDetectionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and never changes, so one instance serves one purpose.
     */
    public final int mode;
    public final BasicAIBatteryDetectionService service;

    public BatteryDetectionReceiver(BasicAIBatteryDetectionService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // A null intent yields a null action, which matches neither screen action, so
                // nothing happens.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_OFF) || Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SCREEN_ON)) {
                    // Screen on or off silences, as in the sibling services' screen receivers.
                    this.service.stopSound();
                    this.service.stopVibration();
                    this.service.setFlashlight(false);
                    return;
                }
                return;
            case 1:
                // Only this exact action string stops the service; any other action, or a null
                // intent, is ignored.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralledor.antitheft.ACTION_STOP")) {
                    this.service.stopDetection();
                    this.service.stopVibration();
                    this.service.stopSelf();
                    return;
                }
                return;
            case 2:
                // There is no action check here, so every broadcast delivered to this receiver
                // silences the alarm.
                this.service.stopSound();
                this.service.stopVibration();
                this.service.setFlashlight(false);
                return;
            default:
                // Unlike the other modes, this branch throws at once if the context or the intent
                // is null.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                    float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    // level is a float, so this is not integer division: a level of 15 on a scale
                    // of 100 gives 0.15 * 100 = 15, which is at or below 20.
                    float batteryPercent = (level / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)) * 100;
                    // Between the low and full thresholds the alarm is stopped; at or beyond them it may sound.
                    if (!(batteryPercent <= 20.0f || batteryPercent >= 100.0f)) {
                        this.service.stopDetection();
                        return;
                    } else {
                        // At a threshold the alarm starts only if the service allows it and no
                        // player is already playing, so repeated battery broadcasts do not restart
                        // it.
                        if (ServiceUtils.isAlarmAllowed(this.service)) {
                            MediaPlayer mediaPlayer = this.service.mediaPlayer;
                            if (!(mediaPlayer != null && mediaPlayer.isPlaying())) {
                                this.service.startAlarm();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
