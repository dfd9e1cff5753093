package base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's AlertDialog type, as the dialog builder to0 makes it (e.j_2, which only carries that
 * name). The screens close it by dismiss() or by the names below.
 */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** dismiss */
    public final void close() {
        dismiss();
    }

    /** dismiss, as the whistle screen's listeners call it. */
    public final void dismissDialog() {
        dismiss();
    }

    /** dismiss */
    public final void i() {
        dismiss();
    }
}
