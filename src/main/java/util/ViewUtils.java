package util;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Small view helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the drawable resource as the view's background. */
    public static void setBackgroundDrawable(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
