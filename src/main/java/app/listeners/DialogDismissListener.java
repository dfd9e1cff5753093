package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.Activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the given dialog on click. Both actions behave the same and differ only in which
 * activity class the unused static read touches.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int i) {
        this.action = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                // Unused; the static read only initializes the activity class.
                int exitDefault = ExitActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$this_run");
                dialog.dismiss();
                return;
            // Any action other than 0 lands here.
            default:
                int settingsDefault = SettingsActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(dialog, "$this_run");
                dialog.dismiss();
                return;
        }
    }
}
