/*
 * Runs the home screen: it builds the panel binding from activity_main, applies the saved language
 * and theme, loads the ad slots, plays a short pulse on the anti-theft tile and routes each tile's
 * clicks through HomeMenuClickListener with its own mode number. Runtime permissions are tracked
 * by a denial counter stored under "permissionscounter" in settings.prefs:
 * onRequestPermissionsResult raises it after a partly denied request and resets it after a full
 * grant, onResume resets it when hasPermissions finds everything granted, and onCreate shows
 * showPermissionDialog instead of the system prompt once it reaches 2. The binding, settings and
 * localePrefs fields are filled only in onCreate, and every later method that reaches getBinding
 * or settings relies on that call having finished.
 */
package com.ralledor.antitheft;


import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.binding.BannerBinding;
import app.binding.PanelBinding;
import app.binding.ShimmerBinding;
import app.home.listeners.HomeMenuClickListener;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Dispatchers;
import listeners.HomeSyncTask;
import app.home.listeners.HomeDialogClickListener;


import kotlinx.coroutines.CoroutineScopeKt;

import base.BaseActivity;

import ads.AdLoader;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;

import app.helpers.DialogHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import locale.LocalePrefs;

import tasks.BackPressAction;


import app.settings.AppSettings;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.ralledor.findmyphone.R;

import java.util.Locale;

public final class MainActivity extends BaseActivity {
    /**
     * Null until onCreate has found every required view; read it through getBinding, which throws
     * while it is unset.
     */
    public PanelBinding binding;
    public AppSettings settings;
    public LocalePrefs localePrefs;
    /**
     * Sent with every permission request and checked in onRequestPermissionsResult; results with
     * any other code only reach the superclass.
     */
    public final int permissionRequestCode;
    /**
     * Chosen once per instance from the running SDK level and used both for requesting and for the
     * all-granted check in hasPermissions.
     */
    public final String[] permissions;

    public MainActivity() {
        this.permissionRequestCode = 100;
        // On API 33 and above the list is camera, audio recording, media audio reading and
        // notifications; below that it is external storage read and write, camera and audio
        // recording, so both lists have four entries.
        this.permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    /**
     * Shows a non-cancelable dialog inflated from clap_stop_dialog. ServiceUtils.clapListening is
     * cleared and setMyServiceActive(false) is called as soon as the dialog opens, before any button is
     * pressed.
     */
    public final void showClapStopDialog() {
        // The holder is shared with HomeDialogClickListener and DialogHelper so their click
        // handlers reach the same Dialog; element is set before any listener is attached.
        Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.clap_stop_dialog, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.RoundedCornersDialog);
        builder.setView(dialogView);
        Dialog created = builder.create();
        dialogHolder.element = created;
        created.show();
        // With cancelable off, back presses and taps outside the dialog do not dismiss it.
        dialogHolder.element.setCancelable(false);
        // The layout must contain startbutton, crossdialog and startai; a missing id gives null
        // here, and the listener calls below then throw.
        Button startButton = dialogView.findViewById(R.id.startbutton);
        ImageView crossDialog = dialogView.findViewById(R.id.crossdialog);
        Button startAiButton = dialogView.findViewById(R.id.startai);
        ServiceUtils.clapListening = false;
        // Throws if onCreate has not created settings yet.
        settings.setMyServiceActive(false);
        // The startai button reuses the home tile listener with mode 8, a number none of the tiles
        // wired in onCreate uses.
        startAiButton.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 8));
        startButton.setOnClickListener(new HomeDialogClickListener(MainActivity.this, dialogHolder, 0));
        // The close icon's click behaviour is selected by action number 27 in DialogHelper, and
        // the icon gets the same dialog holder.
        DialogHelper.setClickAction(27, dialogHolder, crossDialog);
        dialogHolder.element.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the view becomes the content only after every required child
        // has been found.
        View inflated = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always holds the resource id of the lookup in progress. When a lookup returns null
        // and control falls out of the nested ifs, the exception at the end names that view.
        // Example: if banner_2 is missing, id is R.id.banner_2 when the throw runs, and the
        // message ends with its resource name.
        int id = R.id.antitheft;
        ConstraintLayout antitheftLayout = ViewBindings.findChildViewById(inflated, R.id.antitheft);
        if (antitheftLayout != null) {
            id = R.id.banner_1;
            View banner1View = ViewBindings.findChildViewById(inflated, R.id.banner_1);
            if (banner1View != null) {
                BannerBinding bannerBinding1 = BannerBinding.bind(banner1View);
                id = R.id.banner_2;
                View banner2View = ViewBindings.findChildViewById(inflated, R.id.banner_2);
                if (banner2View != null) {
                    BannerBinding bannerBinding2 = BannerBinding.bindSecond(banner2View);
                    id = R.id.battery;
                    LinearLayout batteryLayout = ViewBindings.findChildViewById(inflated, R.id.battery);
                    if (batteryLayout != null) {
                        id = R.id.bottomlayouts;
                        ConstraintLayout bottomLayouts = ViewBindings.findChildViewById(inflated, R.id.bottomlayouts);
                        if (bottomLayouts != null) {
                            id = R.id.btnsettings;
                            ImageView settingsButton = ViewBindings.findChildViewById(inflated, R.id.btnsettings);
                            if (settingsButton != null) {
                                id = R.id.clapsalert;
                                LinearLayout clapsAlertLayout = ViewBindings.findChildViewById(inflated, R.id.clapsalert);
                                if (clapsAlertLayout != null) {
                                    id = R.id.donttouch;
                                    ConstraintLayout dontTouchLayout = ViewBindings.findChildViewById(inflated, R.id.donttouch);
                                    if (dontTouchLayout != null) {
                                        id = R.id.dounttouchsubtext;
                                        TextView dontTouchSubtextView = ViewBindings.findChildViewById(inflated, R.id.dounttouchsubtext);
                                        if (dontTouchSubtextView != null) {
                                            id = R.id.linear_top;
                                            // linear_top, toolbar and voicealert are checked only
                                            // for presence; they are required, but they are not
                                            // stored in the binding.
                                            if (ViewBindings.findChildViewById(inflated, R.id.linear_top) != null) {
                                                id = R.id.mainantitheftid;
                                                TextView mainAntitheftText = ViewBindings.findChildViewById(inflated, R.id.mainantitheftid);
                                                if (mainAntitheftText != null) {
                                                    id = R.id.mainantitheftidsub;
                                                    TextView mainAntitheftSubtext = ViewBindings.findChildViewById(inflated, R.id.mainantitheftidsub);
                                                    if (mainAntitheftSubtext != null) {
                                                        id = R.id.maindonttouchtext;
                                                        TextView mainDontTouchText = ViewBindings.findChildViewById(inflated, R.id.maindonttouchtext);
                                                        if (mainDontTouchText != null) {
                                                            // The root is cast to ConstraintLayout, so a root of
                                                            // any other type throws ClassCastException here. The
                                                            // same root object is passed in two argument
                                                            // positions of the PanelBinding constructor.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                                            id = R.id.native_1;
                                                            FrameLayout nativeFrame1 = ViewBindings.findChildViewById(inflated, R.id.native_1);
                                                            if (nativeFrame1 != null) {
                                                                id = R.id.native_2;
                                                                FrameLayout nativeFrame2 = ViewBindings.findChildViewById(inflated, R.id.native_2);
                                                                if (nativeFrame2 != null) {
                                                                    id = R.id.progressAnim;
                                                                    LottieAnimationView progressAnimView = ViewBindings.findChildViewById(inflated, R.id.progressAnim);
                                                                    if (progressAnimView != null) {
                                                                        id = R.id.shimmerlayout;
                                                                        View shimmerView = ViewBindings.findChildViewById(inflated, R.id.shimmerlayout);
                                                                        if (shimmerView != null) {
                                                                            // DataBindingUtil.bind resolves the binding through
                                                                            // DataBinderMapperImpl, so the shimmer view must
                                                                            // carry the tag "layout/shimmer_layout_0" or binding
                                                                            // fails with an exception.
                                                                            ShimmerBinding shimmerBinding = (ShimmerBinding) DataBindingUtil.bind(shimmerView);
                                                                            id = R.id.toolbar;
                                                                            if (ViewBindings.findChildViewById(inflated, R.id.toolbar) != null) {
                                                                                id = R.id.toolbartext;
                                                                                TextView toolbarTextView = ViewBindings.findChildViewById(inflated, R.id.toolbartext);
                                                                                if (toolbarTextView != null) {
                                                                                    id = R.id.voicealert;
                                                                                    if (ViewBindings.findChildViewById(inflated, R.id.voicealert) != null) {
                                                                                        id = R.id.whistlealert;
                                                                                        LinearLayout whistleAlertLayout = ViewBindings.findChildViewById(inflated, R.id.whistlealert);
                                                                                        if (whistleAlertLayout != null) {
                                                                                            id = R.id.wireless;
                                                                                            LinearLayout wirelessLayout = ViewBindings.findChildViewById(inflated, R.id.wireless);
                                                                                            if (wirelessLayout != null) {
                                                                                                // binding is assigned only here, after all lookups
                                                                                                // have succeeded; until then getBinding throws.
                                                                                                binding = new PanelBinding(rootLayout, antitheftLayout, bannerBinding1, bannerBinding2, batteryLayout, bottomLayouts, settingsButton, clapsAlertLayout, dontTouchLayout, dontTouchSubtextView, mainAntitheftText, mainAntitheftSubtext, mainDontTouchText, rootLayout, nativeFrame1, nativeFrame2, progressAnimView, shimmerBinding, toolbarTextView, whistleAlertLayout, wirelessLayout);
                                                                                                setContentView(getBinding().rootLayout);
                                                                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                                                                                // settings and localePrefs are created
                                                                                                // only here. onResume and the permission callback
                                                                                                // depend on onCreate having reached this point.
                                                                                                settings = new AppSettings(MainActivity.this);
                                                                                                localePrefs = new LocalePrefs(MainActivity.this);
                                                                                                localePrefs.getLanguage();
                                                                                                // The stored language string becomes the Locale's
                                                                                                // language and is applied through ServiceUtils
                                                                                                // before the theme and any ad views are set up.
                                                                                                String language = localePrefs.getLanguage();
                                                                                                ServiceUtils.setLocale(MainActivity.this, new Locale(language));
                                                                                                // The colours are applied as soon as the binding
                                                                                                // exists; onResume repeats the same choice so a
                                                                                                // dark-mode change made elsewhere shows on return.
                                                                                                if (settings.isDarkMode()) {
                                                                                                    applyDarkTheme();
                                                                                                } else {
                                                                                                    applyLightTheme();
                                                                                                }
                                                                                                // Back handling is handed to ServiceUtils as
                                                                                                // BackPressAction number 11, bound to this activity.
                                                                                                ServiceUtils.setBackAction(MainActivity.this, new BackPressAction(11, MainActivity.this));
                                                                                                // HomeSyncTask runs on the IO dispatcher in a scope
                                                                                                // created for this call alone; the activity keeps no
                                                                                                // handle to that scope, so nothing in this class
                                                                                                // cancels the task.
                                                                                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeSyncTask(MainActivity.this, null));
                                                                                                // Worked example: on first launch the counter is 0,
                                                                                                // so the system prompt shows. A partial denial
                                                                                                // raises it to 1, and the next launch prompts again.
                                                                                                // A second partial denial makes it 2, and from then
                                                                                                // on each launch calls showPermissionDialog until a
                                                                                                // full grant or onResume resets the counter to 0.
                                                                                                if (settings.getPermissionCounter() >= 2) {
                                                                                                    showPermissionDialog();
                                                                                                } else {
                                                                                                    requestAppPermissions();
                                                                                                }
                                                                                                FrameLayout native1 = getBinding().native1;
                                                                                                // checkNotNullExpressionValue throws a
                                                                                                // NullPointerException naming the value if it is
                                                                                                // null, so an empty slot fails here and not inside
                                                                                                // the ad loader.
                                                                                                Intrinsics.checkNotNullExpressionValue(native1, "native1");
                                                                                                Window window = getWindow();
                                                                                                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                                                                                // The two native slots load with separate
                                                                                                // placements, nativeHomeFirst for native_1 and
                                                                                                // nativeHomeSecond for native_2, and both get this
                                                                                                // activity's window.
                                                                                                ServiceUtils.loadNativeAd(MainActivity.this, native1, window, AdPlacements.nativeHomeFirst);
                                                                                                FrameLayout native2 = getBinding().native2;
                                                                                                Intrinsics.checkNotNullExpressionValue(native2, "native2");
                                                                                                Window window2 = getWindow();
                                                                                                Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
                                                                                                ServiceUtils.loadNativeAd(MainActivity.this, native2, window2, AdPlacements.nativeHomeSecond);
                                                                                                RelativeLayout bannerLayout = getBinding().banner1.bannerLayout;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerLayout, "bannerLayout");
                                                                                                LinearLayout bannerArea = getBinding().banner1.bannerArea;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerArea, "bannerArea");
                                                                                                FrameLayout nativeContainer = getBinding().banner1.nativeContainer;
                                                                                                Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
                                                                                                // Each banner include supplies its layout, area and
                                                                                                // native container; banner_1 gets bannerTopHome and
                                                                                                // banner_2 gets bannerBottomHome.
                                                                                                AdLoader.loadBanner(MainActivity.this, bannerLayout, bannerArea, nativeContainer, AdPlacements.bannerTopHome);
                                                                                                RelativeLayout bannerLayout2 = getBinding().banner2.bannerLayout;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerLayout2, "bannerLayout2");
                                                                                                LinearLayout bannerArea2 = getBinding().banner2.bannerArea;
                                                                                                Intrinsics.checkNotNullExpressionValue(bannerArea2, "bannerArea2");
                                                                                                FrameLayout nativeContainer2 = getBinding().banner2.nativeContainer;
                                                                                                Intrinsics.checkNotNullExpressionValue(nativeContainer2, "nativeContainer2");
                                                                                                AdLoader.loadBanner(MainActivity.this, bannerLayout2, bannerArea2, nativeContainer2, AdPlacements.bannerBottomHome);
                                                                                                ConstraintLayout antitheftView = getBinding().antitheft;
                                                                                                Intrinsics.checkNotNullExpressionValue(antitheftView, "antitheft");
                                                                                                // Pulse traced: scaleX and scaleY go from 1.0 to 1.1
                                                                                                // together over 100 ms, then back from 1.1 to 1.0
                                                                                                // together over 100 ms. The tile grows by a tenth
                                                                                                // and returns to its size in 200 ms. No repeat is
                                                                                                // set, so the pulse plays once per onCreate.
                                                                                                ObjectAnimator growX = ObjectAnimator.ofFloat(antitheftView, "scaleX", new float[]{1.0f, 1.1f});
                                                                                                ObjectAnimator shrinkX = ObjectAnimator.ofFloat(antitheftView, "scaleX", new float[]{1.1f, 1.0f});
                                                                                                ObjectAnimator growY = ObjectAnimator.ofFloat(antitheftView, "scaleY", new float[]{1.0f, 1.1f});
                                                                                                ObjectAnimator shrinkY = ObjectAnimator.ofFloat(antitheftView, "scaleY", new float[]{1.1f, 1.0f});
                                                                                                growX.setDuration(100L);
                                                                                                shrinkX.setDuration(100L);
                                                                                                growY.setDuration(100L);
                                                                                                shrinkY.setDuration(100L);
                                                                                                AnimatorSet grow = new AnimatorSet();
                                                                                                grow.playTogether(growX, growY);
                                                                                                AnimatorSet shrink = new AnimatorSet();
                                                                                                shrink.playTogether(shrinkX, shrinkY);
                                                                                                AnimatorSet pulse = new AnimatorSet();
                                                                                                pulse.playSequentially(grow, shrink);
                                                                                                pulse.start();
                                                                                                PanelBinding panelBinding = getBinding();
                                                                                                // Tile-to-mode map: lottie view 0, anti-theft 1,
                                                                                                // claps alert 2, whistle alert 3, bottom layouts 4,
                                                                                                // wireless 5, battery 6, settings button 7. The
                                                                                                // calls below are not in numeric order.
                                                                                                panelBinding.lottieView.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 0));
                                                                                                panelBinding.antitheft.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 1));
                                                                                                panelBinding.clapsAlert.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 2));
                                                                                                panelBinding.wireless.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 5));
                                                                                                panelBinding.bottomLayouts.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 4));
                                                                                                panelBinding.whistleAlert.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 3));
                                                                                                panelBinding.battery.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 6));
                                                                                                panelBinding.btnSettings.setOnClickListener(new HomeMenuClickListener(MainActivity.this, 7));
                                                                                                // Returning here skips the throw below, which is
                                                                                                // reached only when a lookup failed.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, for example one ending
        // in id/banner_2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays are checked first; a null throws before the superclass sees the result.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // The loop stops at the first entry that is not granted. Only a
            // request with every entry granted writes 0. For example, a stored 1 with results
            // [granted, denied] ends at 2.
            int length = grantResults.length;
            // An empty grantResults leaves the loop at once with allGranted true, so it also
            // resets the counter to 0.
            boolean allGranted = false;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                }
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                index++;
            }
            if (allGranted) {
                // The counter key is written directly through settings.prefs; apply() updates the
                // in-memory value at once and writes to disk in the background.
                settings.prefs.edit().putInt("permissionscounter", 0).apply();
            }
            if (!allGranted) {
                // The current count is read through the settings getter and the raised value is
                // written back, so each partly denied request adds exactly one.
                int counter = settings.getPermissionCounter() + 1;
                settings.prefs.edit().putInt("permissionscounter", counter).apply();
                Log.i("TAG", "Some permissions denied");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A grant made outside the app, for example in system settings, is picked up here on
        // return and clears the denial counter.
        if (hasPermissions()) {
            // settings is set in onCreate, which runs before onResume.
            settings.prefs.edit().putInt("permissionscounter", 0).apply();
        }
        // Both theme methods set fixed colours on the same views, so calling them on every resume
        // gives the same result each time.
        if (settings.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    /**
     * Returns true only when every entry in permissions is granted; a single other value gives
     * false.
     */
    public final boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final PanelBinding getBinding() {
        PanelBinding panelBinding = binding;
        if (panelBinding != null) {
            return panelBinding;
        }
        // Throws UninitializedPropertyAccessException naming binding, for example when a view
        // lookup in onCreate failed and a later call still reaches here.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above always throws; it lets the method end without
        // returning a value.
        throw null;
    }

    /**
     * Uses the same non-cancelable setup as showClapStopDialog. It is shown from onCreate once the
     * denial counter reaches 2, and its start button uses HomeDialogClickListener mode 1.
     */
    public final void showPermissionDialog() {
        Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.permission_dialog, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.RoundedCornersDialog);
        builder.setView(dialogView);
        Dialog created = builder.create();
        dialogHolder.element = created;
        created.show();
        dialogHolder.element.setCancelable(false);
        // This layout must contain startbutton and crossdialog; a missing id gives null here, and
        // the listener calls below then throw.
        Button startButton = dialogView.findViewById(R.id.startbutton);
        ImageView crossDialog = dialogView.findViewById(R.id.crossdialog);
        startButton.setOnClickListener(new HomeDialogClickListener(MainActivity.this, dialogHolder, 1));
        // The close icon uses DialogHelper action 28, where the clap dialog uses 27.
        DialogHelper.setClickAction(28, dialogHolder, crossDialog);
        dialogHolder.element.show();
    }

    public final void requestAppPermissions() {
        // On API 33 and above the field's list is requested through ActivityCompat. Below that,
        // the platform requestPermissions call gets a literal list that matches the field's pre-33
        // entries, so both paths request the same four permissions that hasPermissions checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
        }
    }

    public final void applyDarkTheme() {
        PanelBinding panel = getBinding();
        // Dark theme: a black background behind the don't-touch panel, a white settings icon and
        // white subtext.
        panel.dontTouch.setBackgroundColor(getResources().getColor(R.color.black));
        ImageView settingsButton = panel.btnSettings;
        // The filter is set on the button's current drawable, and that drawable is put back, so
        // the icon image stays and only its tint changes.
        Drawable drawable = settingsButton.getDrawable();
        // SRC_IN keeps the icon's shape and replaces its colour.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        drawable.setColorFilter(filter);
        settingsButton.setImageDrawable(drawable);
        panel.dontTouchSubtext.setTextColor(getResources().getColor(R.color.white));
    }

    public final void applyLightTheme() {
        PanelBinding panel = getBinding();
        // Mirrors applyDarkTheme with the colours swapped; both must keep touching the same three
        // views so that switching fully undoes the other.
        panel.dontTouch.setBackgroundColor(getResources().getColor(R.color.white));
        ImageView settingsButton = panel.btnSettings;
        Drawable drawable = settingsButton.getDrawable();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        drawable.setColorFilter(filter);
        settingsButton.setImageDrawable(drawable);
        panel.dontTouchSubtext.setTextColor(getResources().getColor(R.color.black));
    }
}
