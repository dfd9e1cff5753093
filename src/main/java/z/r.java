package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * The app's short name for NotificationCompat.Builder: t is the notification being built (its
 * icon is the small icon), e/d set title and text, j is the priority, n the category, b the
 * actions, g the content intent, and a() builds.
 */
public final class r extends NotificationCompat.Builder {
    public final Notification t;
    public final ArrayList<NotificationCompat.Action> b;
    public int j;
    public String n;
    public PendingIntent g;

    public r(Context context, String channelId) {
        super(context, channelId);
        t = new Notification();
        b = mActions;
    }

    public r e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public r d(CharSequence text) {
        setContentText(text);
        return this;
    }

    public Notification a() {
        setSmallIcon(t.icon);
        setPriority(j);
        setCategory(n);
        setContentIntent(g);
        return build();
    }
}
