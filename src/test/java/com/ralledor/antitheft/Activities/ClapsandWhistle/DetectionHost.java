package com.ralledor.antitheft.Activities.ClapsandWhistle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.ImageView;

import com.ralledor.antitheft.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device as the clap and whistle tests see it: media decoder, granted permissions, a camera
 * with a torch, and a microphone that hears silence, claps or a whistle (16 kHz float samples).
 */
final class DetectionHost {
    static final int SILENCE = 0, CLAPS = 1, WHISTLE = 2;
    static volatile int heard = SILENCE;
    static volatile int reads;
    private static long sample;

    static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS");
        CameraCharacteristics torch = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(torch).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(camera(app)).addCamera("0", torch);
        heard = SILENCE;
        reads = 0;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInFloatArray(float[] a, int off, int n, boolean blocking) {
                reads++;
                Random noise = new Random(7);
                for (int i = 0; i < n; i++, sample++) {
                    int t = (int) (sample % 8000); // a clap every half second
                    a[off + i] = heard == WHISTLE ? (float) (0.3 * Math.sin(2 * Math.PI * 2000 * sample / 16000.0))
                            : heard == CLAPS && t < 400 ? (float) ((noise.nextDouble() * 2 - 1) * Math.exp(-t / 60.0))
                            : 0f;
                }
                return n;
            }
        });
        return app;
    }

    static CameraManager camera(Context context) {
        return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    static boolean torchOn(Context context) {
        return shadowOf(camera(context)).getTorchMode("0");
    }

    /** Opens a screen from its home tile, as the user does. */
    static <T extends Activity> T openFromHome(Application app, int tile, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null || !screen.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("home tile opened " + started);
        }
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Another protection service is running, as the activity manager reports it. */
    static void running(Application app, Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, service);
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        list.add(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog on top. */
    static Dialog tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
