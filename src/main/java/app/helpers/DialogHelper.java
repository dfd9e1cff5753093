package app.helpers;

import android.content.SharedPreferences;
import android.view.View;

import app.listeners.CloseDialogClickListener;
import kotlin.jvm.internal.Ref;

/**
 * Small helpers the screens share: a dialog's close control and one boolean preference write.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** The view runs CloseDialogClickListener's action {@code actionId} on the dialog held in {@code holder} (mostly: dismiss it). */
    public static void setClickAction(int actionId, Ref.ObjectRef holder, View view) {
        view.setOnClickListener(new CloseDialogClickListener(actionId, holder));
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
