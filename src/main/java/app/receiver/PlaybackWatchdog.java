package app.receiver;

import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService;

import app.utils.ServiceUtils;

/**
 * Run when MotionDetectionService starts its alarm sound: marks the motion alert as playing, as
 * PocketDetectionService does with isPocketSoundPlaying (cleared in the services' onDestroy).
 */
public final class PlaybackWatchdog {
    public final MotionDetectionService service;

    public PlaybackWatchdog(MotionDetectionService service) {
        this.service = service;
        ServiceUtils.motionAlertActive = true;
    }
}
