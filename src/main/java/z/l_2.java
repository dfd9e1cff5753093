package z;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/** The app's short name for NotificationCompat.Action (icon, title, intent). */
public final class l_2 extends NotificationCompat.Action {
    public l_2(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
