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

import runtime.NullChecks;

/**
 * Each mode casts the target to a specific service type. Mode 0 is the clap service, 1 the whistle
 * alert, 2 MyServices, 3 motion, 4 pocket, 5 wireless, and any other value WhistleServices. A
 * target of a different type throws ClassCastException.
 */
public final class ServiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Service target;

    public ServiceCompletionListener(Service service, int mode) {
        this.mode = mode;
        this.target = service;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer3;
        MediaPlayer mediaPlayer4;
        MediaPlayer mediaPlayer5;
        MediaPlayer mediaPlayer6;
        MediaPlayer mediaPlayer7;
        MediaPlayer mediaPlayer8;
        MediaPlayer mediaPlayer9;
        switch (this.mode) {
            case 0:
                BasicAIClapService basicAIClapService = (BasicAIClapService) this.target;
                int clapFlag = BasicAIClapService.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter(basicAIClapService, "this$0");
                // The player is replayed on every completion, so the sound loops with no time
                // limit. Playback fails with an exception if the player was cleared.
                mediaPlayer9 = basicAIClapService.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer9);
                mediaPlayer9.start();
                return;
            case 1:
                BasicAIWhistleAlertService basicAIWhistleAlertService = (BasicAIWhistleAlertService) this.target;
                int whistleFlag = BasicAIWhistleAlertService.DEFAULT_FLAGS;
                NullChecks.checkNotNullParameter(basicAIWhistleAlertService, "this$0");
                mediaPlayer8 = basicAIWhistleAlertService.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer8);
                mediaPlayer8.start();
                return;
            case 2:
                MyServices myServices = (MyServices) this.target;
                int servicesFlag = MyServices.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter(myServices, "this$0");
                // Replays only within 20000 ms, which is 20 seconds, of lastPlayTime. For example,
                // completing 25 seconds after the last play calls stopAlert instead. The same
                // window applies in modes 3 to 5.
                if (System.currentTimeMillis() - myServices.lastPlayTime < 20000) {
                    mediaPlayer7 = myServices.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer7);
                    mediaPlayer7.start();
                    return;
                } else {
                    myServices.stopAlert();
                    return;
                }
            case 3:
                MotionDetectionService motionDetectionService = (MotionDetectionService) this.target;
                int motionFlag = MotionDetectionService.DEFAULT_FLAGS;
                NullChecks.checkNotNullParameter(motionDetectionService, "this$0");
                if (System.currentTimeMillis() - motionDetectionService.lastPlayTime < 20000) {
                    mediaPlayer6 = motionDetectionService.player;
                    NullChecks.checkNotNull(mediaPlayer6);
                    mediaPlayer6.start();
                    return;
                } else {
                    motionDetectionService.stopAlerts();
                    return;
                }
            case 4:
                PocketDetectionService pocketDetectionService = (PocketDetectionService) this.target;
                int pocketFlag = PocketDetectionService.DEFAULT_FLAGS;
                NullChecks.checkNotNullParameter(pocketDetectionService, "this$0");
                if (System.currentTimeMillis() - pocketDetectionService.lastPlayTime < 20000) {
                    mediaPlayer5 = pocketDetectionService.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer5);
                    mediaPlayer5.start();
                    return;
                } else {
                    pocketDetectionService.stopAlerts();
                    return;
                }
            case 5:
                WirelessConnectivityService wirelessConnectivityService = (WirelessConnectivityService) this.target;
                int wirelessFlag = WirelessConnectivityService.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter(wirelessConnectivityService, "this$0");
                if (System.currentTimeMillis() - wirelessConnectivityService.lastPlayTime < 20000) {
                    mediaPlayer4 = wirelessConnectivityService.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer4);
                    mediaPlayer4.start();
                    return;
                } else {
                    wirelessConnectivityService.stopAlerts();
                    return;
                }
            default:
                // Like mode 2, this replays only within 20 s of lastPlayTime.
                WhistleServices whistleServices = (WhistleServices) this.target;
                int whistleServicesFlag = WhistleServices.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter(whistleServices, "this$0");
                if (System.currentTimeMillis() - whistleServices.lastPlayTime >= 20000) {
                    whistleServices.stopAll();
                    return;
                }
                mediaPlayer3 = whistleServices.mediaPlayer;
                NullChecks.checkNotNull(mediaPlayer3);
                mediaPlayer3.start();
                return;
        }
    }
}
