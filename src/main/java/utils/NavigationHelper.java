/*
 * Starts the target activity through ActivityLauncher, passing the LaunchMode's placement as the
 * launcher's final argument; the private constructor blocks instances.
 */
package utils;

import android.app.Activity;

import app.utils.ActivityLauncher;

import navigation.LaunchMode;

/** ActivityLauncher.launchActivity with the placement of a LaunchMode. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void launch(Activity from, Activity target, String extraKey, String mode, LaunchMode launchMode) {
        ActivityLauncher.launchActivity(from, target, extraKey, mode, launchMode.placement());
    }
}
