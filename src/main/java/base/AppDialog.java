package base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's AlertDialog type, as the dialog builder to0 makes it (e.j_2). */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** dismiss */
    public final void close() {
        dismiss();
    }
}
