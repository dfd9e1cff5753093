package app.listeners;

import android.app.AlertDialog;
import android.view.View;

/** Closes the given dialog on click, as DialogDismissListener does. */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogDismissListener listener;

    public DismissClickListener(AlertDialog dialog, int action) {
        this.listener = new DialogDismissListener(dialog, action);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
