package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import e.j_2;

/**
 * The app's dialog builder (AlertDialog.Builder's setView / create): p sets the content view,
 * k builds the dialog (e.j_2, an AlertDialog) in the given theme.
 */
public final class to0 {
    public final Context context;
    public final int themeResId;
    public View view;

    public to0(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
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
        return dialog;
    }
}
