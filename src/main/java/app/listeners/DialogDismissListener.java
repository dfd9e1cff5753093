package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the given dialog on click. Both actions behave the same: 0 is the exit screen's rate
 * dialog, 1 the settings screen's share dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int action) {
        this.action = action;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$this_run");
                dialog.dismiss();
                return;
            // Any action other than 0 lands here.
            default:
                Intrinsics.checkNotNullParameter(dialog, "$this_run");
                dialog.dismiss();
                return;
        }
    }
}
