package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Dismisses the dialog held in the holder: the "got it" button of the clap (kind 10) and whistle
 * (kind 12) how-to dialogs.
 */
public final class AlertDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Ref.ObjectRef holder;

    public AlertDismissClickListener(int kind, Ref.ObjectRef holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) holder.element).dismiss();
    }
}
