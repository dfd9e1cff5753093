/*
 * After the UMP consent flow, records the consent status on the splash screen and starts ads when
 * allowed. The status is written as text under "value" in screen.preferences only when it is
 * OBTAINED or NOT_REQUIRED, and SplashRunnable kind 0 reads that key later. Whatever was saved,
 * whether ads load depends only on canRequestAds, not on the stored value.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.ralledor.antitheft.Activities.SplashScreen;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentChecker {
    public final SplashScreen screen;

    public ConsentChecker(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    public final void checkConsent() {
        SplashScreen screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        ConsentInformation consentInformation = screen.consentInformation;
        // consentInformation is null-checked before every use. A null value ends in
        // throwUninitializedPropertyAccessException and a throw, so nothing is saved and no ads load.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        SharedPreferences.Editor editor;

        // The stored text is String.valueOf of the status int, which is "3" for OBTAINED in the
        // UMP library. A null preferences object or editor skips the save without an error.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            SharedPreferences sharedPreferences = screen.preferences;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    ConsentInformation consentInformation2 = screen.consentInformation;
                    if (consentInformation2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                        throw null;
                    }
                    editor = edit.putString("value", String.valueOf(consentInformation2.getConsentStatus()));
                    if (editor != null) {
                        editor.apply();
                    }
                }
            }
        }

        else {
            ConsentInformation consentInformation3 = screen.consentInformation;
            if (consentInformation3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            }

            // NOT_REQUIRED is stored as "1". Any other status falls through both branches and
            // saves nothing, so an earlier "value" stays in place.
            if (consentInformation3.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                SharedPreferences sharedPreferences2 = screen.preferences;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    if (edit2 != null) {
                        ConsentInformation consentInformation4 = screen.consentInformation;
                        if (consentInformation4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                            throw null;
                        }
                        editor = edit2.putString("value", String.valueOf(consentInformation4.getConsentStatus()));
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
            }
        }
        // This runs for every status, after any save.
        ConsentInformation consentInformation5 = screen.consentInformation;
        if (consentInformation5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation5.canRequestAds()) {
            screen.loadAds();
        } else {
            // When requests are not allowed, ads are not loaded and only a debug log line is
            // written.
            Log.d("Sdjdjhdjh", "rej consent");
        }
    }
}
