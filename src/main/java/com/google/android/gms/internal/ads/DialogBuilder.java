package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import e.j_2;

/** The app's dialog builder (to0) as the clap screen's listeners call it, by AlertDialog.Builder's names. */
public final class DialogBuilder {
    private final to0 builder;

    public DialogBuilder(Context context, int themeResId) {
        builder = new to0(context, themeResId);
    }

    public DialogBuilder setView(View view) {
        builder.p(view);
        return this;
    }

    public j_2 create() {
        return builder.k();
    }
}
