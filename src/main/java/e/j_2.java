package e;

import android.content.Context;

/** The app's AlertDialog as built by to0; i() closes it. */
public class j_2 extends base.AppDialog implements app.core.AppDialog, app.common.AppDialog, ui.AppDialog, dialogs.AppDialog, app.dialogs.AppDialog, app.dialog.AppDialog {
    public j_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** dismiss */
    public final void i() {
        dismiss();
    }

    /** dismiss, as the whistle screen's listeners call it. */
    public final void dismissDialog() {
        dismiss();
    }
}
