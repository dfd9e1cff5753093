package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.common.AlertParams;
import e.j_2;

/**
 * The app's dialog builder (AlertDialog.Builder's setView / create): p sets the content view,
 * k builds the dialog (e.j_2, an AlertDialog) in the given theme.
 */
public final class to0 {
    public final Context context;
    public final int themeResId;
    public View view;
    /** A plain alert's title, message and buttons (AlertController.AlertParams), applied by k. */
    public final AlertParams z = new AlertParams();

    public to0(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /** In the context's default alert dialog theme. */
    public to0(Context context) {
        this(context, 0);
    }

    /** setView */
    public to0 p(View view) {
        this.view = view;
        return this;
    }

    /** create */
    public j_2 k() {
        j_2 dialog = new j_2(context, themeResId);
        dialog.setView(view);
        if (z.title != null) dialog.setTitle(z.title);
        if (z.message != null) dialog.setMessage(z.message);
        if (z.positiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, z.positiveButtonText, z.positiveButtonListener);
        if (z.negativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, z.negativeButtonText, z.negativeButtonListener);
        return dialog;
    }
}
