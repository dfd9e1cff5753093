/*
 * Builds the returning-home screen. It inflates the layout, looks up each required child view in a
 * fixed order and packs them into an ActivityReturningHomeBinding; if any view is not found it
 * throws a NullPointerException naming it. Once the content is set, it installs an insets listener
 * and reads a session counter and flag from SessionPrefs. It raises the counter while the flag is
 * on and the counter differs from AdPlacements.sessionCountLimit. It then loads a native ad into
 * native_1, gives four views their click listeners and registers a back handler. Other code
 * reaches the views only through getBinding(), which throws until onCreate has assigned binding.
 */
package com.ralledor.antitheft.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.NoOpLambda;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.ads.ActivityReturningHomeBinding;
import com.google.android.gms.internal.ads.SessionPrefs;
import com.ralledor.findmyphone.R;

import base.BaseActivity;

import app.ads.AdPlacements;

import app.utils.ServiceUtils;


import app.billing.DispatchingCallbacks;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ReturningHomeClickListener;

public final class ReturningHomeActivity extends BaseActivity {
    /**
     * Assigned once in onCreate, only after every lookup succeeds; if onCreate throws first it
     * stays null and getBinding() fails.
     */
    public ActivityReturningHomeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Inflated with no parent and attachToRoot false, so the tree stands alone until
        // setContentView attaches it below.
        View inflated = getLayoutInflater().inflate(R.layout.activity_returning_home, null, false);

        // id always holds the view being looked up next, so a failed lookup drops out of every
        // nested if with id naming that view; e.g. a missing btn_motion leaves id ==
        // R.id.btn_motion for the message at the end.
        int id = R.id._txt_welcome;
        TextView txtWelcome = ViewBindings.findChildViewById(inflated, R.id._txt_welcome);
        if (txtWelcome != null) {
            id = R.id.btn_clap;
            LinearLayout btnClap = ViewBindings.findChildViewById(inflated, R.id.btn_clap);
            if (btnClap != null) {
                id = R.id.btn_motion;
                LinearLayout btnMotion = ViewBindings.findChildViewById(inflated, R.id.btn_motion);
                if (btnMotion != null) {
                    id = R.id.btn_watch;
                    LinearLayout btnWatch = ViewBindings.findChildViewById(inflated, R.id.btn_watch);
                    if (btnWatch != null) {
                        // The cast assumes the layout's root is a RelativeLayout, and the same
                        // object is passed twice to the binding constructor: as its root and as a
                        // second field.
                        RelativeLayout rootLayout = (RelativeLayout) inflated;
                        id = R.id.native_1;
                        FrameLayout native1 = ViewBindings.findChildViewById(inflated, R.id.native_1);
                        if (native1 != null) {
                            id = R.id.txt_title;
                            TextView txtTitle = ViewBindings.findChildViewById(inflated, R.id.txt_title);
                            if (txtTitle != null) {
                                id = R.id.video;
                                ImageView imageVideo = ViewBindings.findChildViewById(inflated, R.id.video);
                                if (imageVideo != null) {
                                    this.binding = new ActivityReturningHomeBinding(rootLayout, txtWelcome, btnClap, btnMotion, btnWatch, rootLayout, native1, txtTitle, imageVideo);
                                    setContentView(getBinding().rootView);
                                    // Looked up on the activity after setContentView, because
                                    // findViewById searches the content view that was just set.
                                    View mainView = findViewById(R.id.main);

                                    DispatchingCallbacks dispatchingCallbacks = new DispatchingCallbacks(14);
                                    ViewCompat.setOnApplyWindowInsetsListener(mainView, dispatchingCallbacks);
                                    // When SessionPrefs.preferences is null, storedCount stays null and
                                    // checkNotNull throws. The preferences must be set before this
                                    // screen opens.
                                    SharedPreferences sessionPrefs = SessionPrefs.preferences;
                                    // sessionNum reads as 0 when the key has never been written.
                                    Integer storedCount = sessionPrefs != null ? Integer.valueOf(sessionPrefs.getInt("sessionNum", 0)) : null;
                                    Intrinsics.checkNotNull(storedCount);
                                    int sessionCount = storedCount.intValue();
                                    int sessionTarget = AdPlacements.sessionCountLimit;

                                    // mySession reads as false when never written, in which case
                                    // the counter is left alone.
                                    Boolean sessionOn = sessionPrefs != null ? Boolean.valueOf(sessionPrefs.getBoolean("mySession", false)) : null;
                                    Intrinsics.checkNotNull(sessionOn);

                                    // Example: with the limit at 3 and a stored count of 2, the
                                    // count becomes 3; on the next opening the count equals the
                                    // limit and the write is skipped. sessionPrefs cannot be null
                                    // here, because the checkNotNull calls above would already
                                    // have thrown.
                                    if (sessionOn.booleanValue() && sessionCount != sessionTarget) {
                                        SharedPreferences.Editor edit = sessionPrefs.edit();
                                        edit.putInt("sessionNum", sessionCount + 1);
                                        // apply() updates the in-memory preferences at once and
                                        // writes them to disk in the background.
                                        edit.apply();
                                    }

                                    // Each of the four ReturningHomeClickListener instances gets
                                    // this activity and its own integer, 0 to 3: the video image
                                    // here and the three buttons below.
                                    getBinding().video.setOnClickListener(new ReturningHomeClickListener(this, 0));

                                    Log.d("aajddd", String.valueOf(AdPlacements.nativeReturningHome));

                                    FrameLayout nativeFrame = getBinding().native1;
                                    Intrinsics.checkNotNullExpressionValue(nativeFrame, "native1");
                                    Window window = getWindow();
                                    Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                                    // The ad goes into native_1, under the nativeReturningHome
                                    // placement, with the activity's window passed along.
                                    ServiceUtils.loadNativeAd(this, nativeFrame, window, AdPlacements.nativeReturningHome);

                                    getBinding().btnWatch.setOnClickListener(new ReturningHomeClickListener(this, 1));
                                    getBinding().btnClap.setOnClickListener(new ReturningHomeClickListener(this, 2));
                                    getBinding().btnMotion.setOnClickListener(new ReturningHomeClickListener(this, 3));

                                    OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                                    Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
                                    ServiceUtils.addCallback(onBackPressedDispatcher, NoOpLambda.RETURNING_HOME_BACK_HANDLER);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into a
        // package:type/entry name for the message.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the binding or throws an UninitializedPropertyAccessException naming binding; the
     * throw null after that helper is never reached, because the helper always throws.
     */
    public final ActivityReturningHomeBinding getBinding() {
        ActivityReturningHomeBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
