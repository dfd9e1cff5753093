// Stand-in for androidx.activity.EdgeToEdge, which only androidx.activity 1.8+ has. That version needs
// androidx.core 1.9+, whose resources Debian's aapt 10 cannot link, so the build keeps activity 1.2.4
// and gets this copy of the one call the app makes: draw behind the system bars.
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
