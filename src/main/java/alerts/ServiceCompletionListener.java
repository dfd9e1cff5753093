/*
 * A completion listener that loops an alarm sound for one of several services; the mode picks the
 * service type that the target is cast to. Modes 0 and 1 restart the finished player every time,
 * so the sound repeats until something else stops it. Modes 2 to 5 and the default restart it only
 * while less than 20000 ms have passed since that service's lastPlayTime. Past that limit they
 * call the service's stop method, so the alarm ends on its own. The player that gets restarted is
 * read from the service's field, not taken from the completion argument.
 */
package alerts;

import android.app.Service;
import android.media.MediaPlayer;

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;
import com.ralledor.antitheft.Services.WhistleServices;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    /**
     * Held as a plain Service and cast in onCompletion by mode, so a target of the wrong type for
     * its mode throws ClassCastException on its first completion.
     */
    public final Service target;

    public ServiceCompletionListener(Service service, int mode) {
        this.mode = mode;
        this.target = service;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer player;
        switch (this.mode) {
            // Modes 0 and 1 have no time limit: each completion starts playback again.
            case 0:
                BasicAIClapService basicAIClapService = (BasicAIClapService) this.target;
                Intrinsics.checkNotNullParameter(basicAIClapService, "this$0");
                player = basicAIClapService.mediaPlayer;
                // Throws if the service has already cleared its player, instead of quietly
                // skipping the restart.
                Intrinsics.checkNotNull(player);
                player.start();
                return;
            case 1:
                BasicAIWhistleAlertService basicAIWhistleAlertService = (BasicAIWhistleAlertService) this.target;
                Intrinsics.checkNotNullParameter(basicAIWhistleAlertService, "this$0");
                player = basicAIWhistleAlertService.mediaPlayer;
                Intrinsics.checkNotNull(player);
                player.start();
                return;
            case 2:
                MyServices myServices = (MyServices) this.target;
                Intrinsics.checkNotNullParameter(myServices, "this$0");
                // The elapsed time decides the outcome. With lastPlayTime 1000 and now 15000, the
                // gap of 14000 is under 20000, so the sound plays again. At now 21000 the gap is
                // 20000, and the alert stops.
                if (System.currentTimeMillis() - myServices.lastPlayTime < 20000) {
                    player = myServices.mediaPlayer;
                    Intrinsics.checkNotNull(player);
                    player.start();
                    return;
                } else {
                    myServices.stopAlert();
                    return;
                }
            case 3:
                MotionDetectionService motionDetectionService = (MotionDetectionService) this.target;
                Intrinsics.checkNotNullParameter(motionDetectionService, "this$0");
                if (System.currentTimeMillis() - motionDetectionService.lastPlayTime < 20000) {
                    player = motionDetectionService.player;
                    Intrinsics.checkNotNull(player);
                    player.start();
                    return;
                } else {
                    // Each service has its own name for its stop method, which is why these cases
                    // are written out separately.
                    motionDetectionService.stopAlerts();
                    return;
                }
            case 4:
                PocketDetectionService pocketDetectionService = (PocketDetectionService) this.target;
                Intrinsics.checkNotNullParameter(pocketDetectionService, "this$0");
                if (System.currentTimeMillis() - pocketDetectionService.lastPlayTime < 20000) {
                    player = pocketDetectionService.mediaPlayer;
                    Intrinsics.checkNotNull(player);
                    player.start();
                    return;
                } else {
                    pocketDetectionService.stopAll();
                    return;
                }
            case 5:
                WirelessConnectivityService wirelessConnectivityService = (WirelessConnectivityService) this.target;
                Intrinsics.checkNotNullParameter(wirelessConnectivityService, "this$0");
                if (System.currentTimeMillis() - wirelessConnectivityService.lastPlayTime < 20000) {
                    player = wirelessConnectivityService.mediaPlayer;
                    Intrinsics.checkNotNull(player);
                    player.start();
                    return;
                } else {
                    wirelessConnectivityService.stopAll();
                    return;
                }
            default:
                // Like mode 2, this replays only within 20 s of lastPlayTime.
                WhistleServices whistleServices = (WhistleServices) this.target;
                Intrinsics.checkNotNullParameter(whistleServices, "this$0");
                // The test is written the other way round here, stopping first at 20000 or more,
                // but the outcome matches the other timed cases.
                if (System.currentTimeMillis() - whistleServices.lastPlayTime >= 20000) {
                    whistleServices.stopAll();
                    return;
                }
                player = whistleServices.mediaPlayer;
                Intrinsics.checkNotNull(player);
                player.start();
                return;
        }
    }
}
