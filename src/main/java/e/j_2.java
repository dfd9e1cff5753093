package e;

import android.content.Context;

/** The app's AlertDialog (base.AppDialog) under the name the listeners cast it to; to0 builds it. */
public class j_2 extends base.AppDialog {
    public j_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
