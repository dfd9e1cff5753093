package resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** ContextCompat.getDrawable (a0.a_2.b) under the name AIAntiTheftActivity uses. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return a0.a_2.b(context, id);
    }
}
