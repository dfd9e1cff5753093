package host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.ProductDetails;
import com.ralledor.antitheft.MainActivity;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.utils.ActivityLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The device and the user as the screen tests see them: media decoder, granted permissions, a camera
 * with a torch, a microphone that hears silence, claps or a whistle (16 kHz float samples), the home
 * screen's tiles, taps on screens and dialogs, and what the torch, vibrator and activity manager report.
 */
public final class AppHost {
    public static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS"};
    public static final int SILENCE = 0, CLAPS = 1, WHISTLE = 2;
    public static volatile int heard = SILENCE;
    public static volatile int reads;
    private static long sample;

    private AppHost() {
    }

    /** The device: media decoder, the permissions granted and a camera with a torch. */
    public static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(app).grantPermissions(PERMISSIONS);
        CameraCharacteristics torch = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(torch).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(camera()).addCamera("0", torch);
        return app;
    }

    /**
     * Creates the content providers the manifest lists, as a device does when it starts the app's
     * process (Robolectric creates none): lifecycle-process's initializer starts ProcessLifecycleOwner.
     */
    public static void startProviders() throws Exception {
        Application app = app();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** The microphone hears what {@link #heard} says, silence first. */
    public static void microphone() {
        heard = SILENCE;
        reads = 0;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInFloatArray(float[] a, int off, int n, boolean blocking) {
                reads++;
                Random noise = new Random(7);
                // Each read is one unbroken stretch, also while an earlier test's loop reads too.
                long start = sample;
                sample += n;
                for (int i = 0; i < n; i++) {
                    long at = start + i;
                    int t = (int) (at % 8000); // a clap every half second
                    a[off + i] = heard == WHISTLE ? (float) (0.3 * Math.sin(2 * Math.PI * 2000 * at / 16000.0))
                            : heard == CLAPS && t < 400 ? (float) ((noise.nextDouble() * 2 - 1) * Math.exp(-t / 60.0))
                            : 0f;
                }
                return n;
            }
        });
    }

    /** Nothing bought: not premium and no product details loaded yet. */
    public static void noPurchases() {
        ActivityLauncher.isPremium = false;
        ActivityLauncher.firstProductDetails = null;
        ActivityLauncher.secondProductDetails = null;
        ActivityLauncher.thirdProductDetails = null;
        ActivityLauncher.singleProductDetails = null;
    }

    /** The store's week plan at $1.99, as the billing library hands it on. */
    public static ProductDetails weekPlan() throws ReflectiveOperationException {
        Constructor<ProductDetails> json = ProductDetails.class.getDeclaredConstructor(String.class);
        json.setAccessible(true);
        return json.newInstance("{\"productId\":\"one_week\",\"type\":\"subs\",\"title\":\"Week\","
                + "\"name\":\"Week\",\"description\":\"\",\"skuDetailsToken\":\"t\",\"subscriptionOfferDetails\":"
                + "[{\"basePlanId\":\"week\",\"offerIdToken\":\"o\",\"offerTags\":[],\"pricingPhases\":"
                + "[{\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$1.99\","
                + "\"billingPeriod\":\"P1W\",\"recurrenceMode\":1}]}]}");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static CameraManager camera() {
        return (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Lets a screen's delayed work run: five seconds of the main looper. */
    public static void settle() {
        idleFor(Duration.ofSeconds(5));
    }

    /** A screen started on its own, settled. */
    public static <T extends Activity> T launch(Class<T> screen) {
        T started = Robolectric.buildActivity(screen).setup().get();
        settle();
        return started;
    }

    /** Taps a view and settles; gives what the app started then (null if nothing). */
    public static Intent tapAndSettle(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next screen the app started, past the system's permission request. */
    public static Intent nextStarted() {
        Intent started;
        do {
            started = shadowOf(app()).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    /** The class name of the screen an intent starts (null for none). */
    public static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Opens a screen from its home tile, as the user does (past the home screen's permission request). */
    public static <T extends Activity> T openFromHome(int tile, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tile).performClick();
        idle();
        Intent started = nextStarted();
        assertEquals(screen.getName(), screen(started));
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The activity manager reports these services as running. */
    public static void running(Class<?>... kinds) {
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (Class<?> kind : kinds) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app(), kind);
            list.add(info);
        }
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps a button of the dialog on top. */
    public static Dialog tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
        return dialog;
    }

    public static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    public static int image(Activity screen, int id) {
        return image(screen.findViewById(id));
    }

    public static int background(Activity screen, int id) {
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The latest toast's text, then no toast. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    public static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        idle();
    }

    public static void locked(boolean locked) {
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
    }

    public static boolean torchOn() {
        return shadowOf(camera()).getTorchMode("0");
    }

    public static boolean vibrating() {
        return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }
}
