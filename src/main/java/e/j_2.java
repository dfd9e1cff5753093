package e;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's AlertDialog as built by to0; i() closes it. */
public class j_2 extends AlertDialog {
    public j_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** dismiss */
    public final void i() {
        dismiss();
    }
}
