/*
 * Builds the exit screen of the app: it inflates the activity_exit layout, checks that every
 * required child view is present, and stores them in one ActivityExitBinding that every later
 * method reads through getBinding. onCreate then sets the locale from LocalePrefs and a dark or
 * light colour scheme from AppSettings, registers a back-press action, gives each tappable view an
 * ExitClickListener with its own integer code, and loads one native ad and two banner ads.
 * onResume applies the colour scheme again each time the screen returns. The static helpers open
 * the store page or a feedback email, and showClapStopDialog shows a non-cancelable dialog.
 */
package com.ralledor.antitheft.Activities;

import androidx.viewbinding.ViewBindings;
import app.binding.BannerBinding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.ActivityExitBinding;

import com.ralledor.findmyphone.R;

import base.BaseActivity;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;

import java.util.Locale;

import app.helpers.DialogHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import locale.LocalePrefs;

import app.listeners.ExitClickListener;
import app.listeners.DialogClickListener;

import tasks.BackPressAction;

import app.settings.AppSettings;

import ads.AdLoader;

/**
 * The activity's state is held in public fields, and getBinding and getStarImages throw rather
 * than return null when their field is still unset.
 */
public final class ExitActivity extends BaseActivity {
    /**
     * Assigned only in onCreate once all required views are found; read through getBinding, which
     * throws if it is still null.
     */
    public ActivityExitBinding binding;
    public AlertDialog exitDialog;
    /**
     * Created in onCreate; both onCreate and onResume read isDarkMode from it to choose the colour
     * scheme.
     */
    public AppSettings settings;
    public LocalePrefs localePrefs;
    public ImageView[] starImages; // Array to hold star ImageViews

    /**
     * Takes the activity as a parameter instead of using this, so callers outside the instance,
     * such as listeners holding a reference, can call it.
     */
    public static final void openPlayStore(ExitActivity activity) {
        // Dereferencing the argument makes a null activity fail here with a NullPointerException,
        // before the flag below is set.
        activity.getClass();
        // The static flag is set before the intent starts, so it is true even if neither store
        // intent can be handled.
        AppSettings.rateUsOpened = true;
        String packageName = activity.getPackageName();
        try {
            // Tries the market: scheme first, which only an installed store app handles; if no
            // activity matches, startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Fallback for that exception: the same package id on the store's web page, which a
            // browser can open.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Same static pattern as openPlayStore: it sets a static AppSettings flag, then starts an
     * intent on the given activity.
     */
    public static final void sendFeedbackEmail(ExitActivity activity) {
        activity.getClass();
        AppSettings.feedbackOpened = true;
        String mail = "feedback@app.example";
        String subject = "Feedback for Your App";
        String message = "Type your feedback here...";
        // ACTION_SENDTO with a mailto: URI is routed to apps that handle email, and the subject
        // and body extras prefill the draft.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + mail));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(intent);
    }

    /**
     * Builds the dialog from the clap_stop_dialog layout with the RoundedCornersDialog style and
     * wires three of its views to listeners.
     */
    public final void showClapStopDialog() {
        // The dialog is stored in a mutable holder, and the holder itself is handed to
        // DialogClickListener and DialogHelper, so they reach the same dialog instance created
        // below.
        Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.clap_stop_dialog, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.RoundedCornersDialog);
        builder.setView(dialogView);

        Dialog dialog = builder.create();
        dialogHolder.element = dialog;
        dialog.show();
        // Not cancelable: a back press or a tap outside does not close it, so it stays open until
        // one of the wired views acts.
        dialogHolder.element.setCancelable(false);

        Button stopButton = dialogView.findViewById(R.id.startbutton);
        ImageView crossButton = dialogView.findViewById(R.id.crossdialog);
        // Code 6 continues the ExitClickListener codes 0 to 5 used in onCreate, so this view is
        // told apart from the screen's own views.
        dialogView.findViewById(R.id.startai).setOnClickListener(new ExitClickListener(this, 6));
        stopButton.setOnClickListener(new DialogClickListener(this, dialogHolder, 0));
        // The crossdialog image gets click action 22 from DialogHelper, using the same dialog
        // holder.
        DialogHelper.setClickAction(22, dialogHolder, crossButton);

        dialogHolder.element.show();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; its root becomes the content view only after every required
        // child is found.
        View inflated = getLayoutInflater().inflate(R.layout.activity_exit, null, false);
        // id always holds the resource id of the view being looked up, so when a lookup returns
        // null the exception at the end names exactly that view; for example, a missing btnback
        // leaves id as R.id.btnback.
        int id = R.id.aiantitheft;
        ConstraintLayout antiTheftLayout = ViewBindings.findChildViewById(inflated, R.id.aiantitheft);
        if (antiTheftLayout != null) {
            id = R.id.banner_1;
            View banner1 = ViewBindings.findChildViewById(inflated, R.id.banner_1);
            if (banner1 != null) {
                BannerBinding bannerBinding1 = BannerBinding.bind(banner1);
                id = R.id.banner_2;
                View banner2 = ViewBindings.findChildViewById(inflated, R.id.banner_2);
                if (banner2 != null) {
                    BannerBinding bannerBinding2 = BannerBinding.bindSecond(banner2);
                    id = R.id.btnback;
                    ImageView btnBack = ViewBindings.findChildViewById(inflated, R.id.btnback);
                    if (btnBack != null) {
                        id = R.id.clapsalert;
                        ConstraintLayout clapsAlert = ViewBindings.findChildViewById(inflated, R.id.clapsalert);
                        if (clapsAlert != null) {
                            id = R.id.exitapptext;
                            TextView exitAppText = ViewBindings.findChildViewById(inflated, R.id.exitapptext);
                            if (exitAppText != null) {
                                id = R.id.mainantitheftid;
                                TextView mainAntiTheft = ViewBindings.findChildViewById(inflated, R.id.mainantitheftid);
                                if (mainAntiTheft != null) {
                                    id = R.id.mainclapid;
                                    TextView mainClap = ViewBindings.findChildViewById(inflated, R.id.mainclapid);
                                    if (mainClap != null) {
                                        id = R.id.maindonttouchtext;
                                        TextView mainDontTouch = ViewBindings.findChildViewById(inflated, R.id.maindonttouchtext);
                                        if (mainDontTouch != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type throws ClassCastException
                                            // here.
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                            id = R.id.native_1;
                                            FrameLayout nativeLayout = ViewBindings.findChildViewById(inflated, R.id.native_1);
                                            if (nativeLayout != null) {
                                                id = R.id.pocketalert;
                                                ConstraintLayout pocketAlert = ViewBindings.findChildViewById(inflated, R.id.pocketalert);
                                                if (pocketAlert != null) {
                                                    id = R.id.rateus_button;
                                                    AppCompatImageView rateUsButton = ViewBindings.findChildViewById(inflated, R.id.rateus_button);
                                                    if (rateUsButton != null) {
                                                        id = R.id.toolbar;
                                                        ConstraintLayout toolbar = ViewBindings.findChildViewById(inflated, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.toolbartext;
                                                            TextView toolbarText = ViewBindings.findChildViewById(inflated, R.id.toolbartext);
                                                            if (toolbarText != null) {
                                                                // The root view is passed twice, once as the
                                                                // binding's root and once as rootLayout, which the
                                                                // theme methods colour.
                                                                binding = new ActivityExitBinding(
                                                                        rootLayout,
                                                                        antiTheftLayout,
                                                                        bannerBinding1,
                                                                        bannerBinding2,
                                                                        btnBack,
                                                                        clapsAlert,
                                                                        exitAppText,
                                                                        mainAntiTheft,
                                                                        mainClap,
                                                                        mainDontTouch,
                                                                        rootLayout,
                                                                        nativeLayout,
                                                                        pocketAlert,
                                                                        rateUsButton,
                                                                        toolbar,
                                                                        toolbarText
                                                                );

                                                                // The view tree becomes visible only here, after
                                                                // every required view has been checked.
                                                                setContentView(getBinding().rootView);
                                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                                                // settings must be assigned here, because onResume
                                                                // reads it without a null check. The lifecycle
                                                                // always runs onCreate before onResume, so this
                                                                // holds.
                                                                settings = new AppSettings(this);
                                                                localePrefs = new LocalePrefs(this);
                                                                // The language code read from LocalePrefs becomes a
                                                                // Locale, which ServiceUtils applies to this
                                                                // activity.
                                                                localePrefs.getLanguage();
                                                                String language = localePrefs.getLanguage();
                                                                Locale locale = new Locale(language);
                                                                ServiceUtils.setLocale(this, locale);

                                                                // The colour scheme is applied now and again in
                                                                // onResume, so the first frame already has the right
                                                                // colours.
                                                                if (settings.isDarkMode()) {
                                                                    applyDarkTheme();
                                                                } else {
                                                                    applyLightTheme();
                                                                }

                                                                // Back presses on this screen go to BackPressAction
                                                                // with code 8 and this activity, instead of the
                                                                // default handling.
                                                                ServiceUtils.setBackAction(this, new BackPressAction(8, this));

                                                                ActivityExitBinding binding = getBinding();

                                                                TextView exitTextView = binding.exitapptext;
                                                                final int exitTextId = 0;
                                                                // Each view below gets an ExitClickListener built
                                                                // from this activity and a distinct code from 0 to
                                                                // 5, and the listener tells the views apart by that
                                                                // code alone.
                                                                exitTextView.setOnClickListener(new ExitClickListener(this, exitTextId));

                                                                AppCompatImageView rateButton = binding.rateusButton;
                                                                final int rateUsId = 1;
                                                                rateButton.setOnClickListener(new ExitClickListener(this, rateUsId));

                                                                ImageView backBtn = binding.btnback;
                                                                final int backBtnTag = 2;
                                                                backBtn.setOnClickListener(new ExitClickListener(this, backBtnTag));

                                                                ConstraintLayout clapsLayout = binding.clapsalert;
                                                                final int clapsLayoutId = 3;
                                                                clapsLayout.setOnClickListener(new ExitClickListener(this, clapsLayoutId));

                                                                ConstraintLayout pocketLayout = binding.pocketalert;
                                                                final int pocketLayoutId = 4;
                                                                pocketLayout.setOnClickListener(new ExitClickListener(this, pocketLayoutId));

                                                                ConstraintLayout aiAntiTheftLayout = binding.aiantitheft;
                                                                final int aiLayoutId = 5;  // Unique identifier for this layout's OnClickListener
                                                                aiAntiTheftLayout.setOnClickListener(new ExitClickListener(this, aiLayoutId));

                                                                // checkNotNullExpressionValue throws with the given
                                                                // name if a value is null, so a null frame or window
                                                                // fails here, not inside the ad call.
                                                                FrameLayout nativeFrame = getBinding().native1;
                                                                Intrinsics.checkNotNullExpressionValue(nativeFrame, "native1");
                                                                Window window = getWindow();
                                                                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                                                // The native ad is loaded into the native_1 frame
                                                                // with the nativeExit placement, and the window is
                                                                // passed along with it.
                                                                ServiceUtils.loadNativeAd(this, nativeFrame, window, AdPlacements.nativeExit);

                                                                RelativeLayout bannerLayout = getBinding().banner1.bannerLayout;
                                                                Intrinsics.checkNotNullExpressionValue(bannerLayout, "bannerLayout");
                                                                LinearLayout bannerArea = getBinding().banner1.bannerArea;
                                                                Intrinsics.checkNotNullExpressionValue(bannerArea, "bannerArea");
                                                                FrameLayout nativeContainer = getBinding().banner1.nativeContainer;
                                                                Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
                                                                // Top banner: the three containers of the first
                                                                // included banner layout, with the bannerTopExit
                                                                // placement.
                                                                AdLoader.loadBanner(this, bannerLayout, bannerArea, nativeContainer, AdPlacements.bannerTopExit);

                                                                RelativeLayout bannerLayout2 = getBinding().banner2.bannerLayout;
                                                                Intrinsics.checkNotNullExpressionValue(bannerLayout2, "bannerLayout2");
                                                                LinearLayout bannerArea2 = getBinding().banner2.bannerArea;
                                                                Intrinsics.checkNotNullExpressionValue(bannerArea2, "bannerArea2");
                                                                FrameLayout nativeContainer2 = getBinding().banner2.nativeContainer;
                                                                Intrinsics.checkNotNullExpressionValue(nativeContainer2, "nativeContainer2");
                                                                // Bottom banner: the same containers from the second
                                                                // include, with the bannerBottomExit placement.
                                                                AdLoader.loadBanner(this, bannerLayout2, bannerArea2, nativeContainer2, AdPlacements.bannerBottomExit);
                                                                // Returning here is the only exit that skips the
                                                                // missing-view exception below.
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
        // Reached only when a required view is missing. getResourceName gives the
        // "package:type/entry" form, so the message ends like "com.ralledor.findmyphone:id/btnback".
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    /**
     * Used by every method that touches views, so calling any of them before onCreate has assigned
     * binding throws.
     */
    public final ActivityExitBinding getBinding() {
        ActivityExitBinding current = this.binding;
        if (current != null) {
            return current;
        }

        // throwUninitializedPropertyAccessException always throws
        // UninitializedPropertyAccessException naming the property; the throw null after it is
        // never reached and only ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Same pattern as getBinding: returns the array if it is set, otherwise throws
     * UninitializedPropertyAccessException naming starImages.
     */
    public final ImageView[] getStarImages() {
        ImageView[] stars = this.starImages;
        if (stars != null) {
            return stars;
        }
        Intrinsics.throwUninitializedPropertyAccessException("starImages");
        throw null;
    }

    /**
     * Dark scheme: black background with white back icon, toolbar text and exit text;
     * applyLightTheme mirrors it with the colours swapped.
     */
    public final void applyDarkTheme() {
        ActivityExitBinding binding = getBinding();
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.black));

        ImageView backButton = binding.btnback;
        // The button's current drawable is tinted in place and then set on the button again.
        Drawable drawable = backButton.getDrawable();
        // SRC_IN keeps the icon's shape and alpha and replaces its colour.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        backButton.setImageDrawable(drawable);

        TextView toolbarText = binding.toolbartext;
        toolbarText.setTextColor(getResources().getColor(R.color.white));

        TextView exitTextView = binding.exitapptext;
        exitTextView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Light counterpart of applyDarkTheme: it changes the same four views, so switching between
     * the two leaves nothing with the other scheme's colours.
     */
    public final void applyLightTheme() {
        ActivityExitBinding binding = getBinding();
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));

        ImageView backButton = binding.btnback;
        Drawable drawable = backButton.getDrawable();
        // Opaque black, matching the black text below.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        backButton.setImageDrawable(drawable);

        TextView toolbarText = binding.toolbartext;
        toolbarText.setTextColor(getResources().getColor(R.color.black));

        TextView exitTextView = binding.exitapptext;
        exitTextView.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Runs on each return to the foreground, so a dark-mode value changed while this activity was
     * paused takes effect without recreating it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (settings.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }
}
