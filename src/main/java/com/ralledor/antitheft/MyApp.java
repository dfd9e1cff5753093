/*
 * Sets up process-wide state when the application starts: the SessionPrefs preference store,
 * Firebase with its remote config reset, and a PendingCheckTimer kept in pendingCheckTimer. It
 * registers itself both for per-activity lifecycle callbacks and as an observer of the whole
 * process's lifecycle. When the process comes to the foreground, onStart posts AppOpenAdTask(1) to
 * the main thread. Each activity start records that activity in CurrentActivityHolder, while the
 * other activity callbacks only check their arguments for null.
 */
package com.ralledor.antitheft;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.SessionPrefs;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import transport.worker.AppOpenAdTask;

public final class MyApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set once in onCreate; PendingCheckTimer reads it back to cancel itself.
     */
    public PendingCheckTimer pendingCheckTimer;

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first, so the static SessionPrefs.preferences is in place before the later
        // startup steps run.
        SessionPrefs.preferences = getSharedPreferences("my_preferences", MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
        // reset() clears remote config's fetched, activated and default values on every process
        // start.
        FirebaseRemoteConfig.getInstance().reset();
        registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner reports ON_START when the process's first activity starts, not for
        // each activity, so the annotated methods fire once per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        (pendingCheckTimer = new PendingCheckTimer(this)).start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        try {
            // The task runs on the main thread 50 ms later; the catch covers only the posting, not
            // exceptions thrown later inside the task.
            new Handler(Looper.getMainLooper()).postDelayed(new AppOpenAdTask(1), 50L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // Overwritten on each activity start, so it holds the most recently started activity;
        // nothing here clears it on stop or destroy.
        CurrentActivityHolder.currentActivity = activity;
        // It is set on every start, so each newly started activity on these levels gets it too.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // Software rendering on API 24-27
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
