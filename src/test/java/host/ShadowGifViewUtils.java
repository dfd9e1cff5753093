package host;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no native GIF decoder (libpl_droidsonroids_gif.so), so GifImageView would fail on
 * every image it is given. Here it shows them as a plain ImageView does, as it also does on a
 * device for an image that is not a GIF. Registered for every test in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
