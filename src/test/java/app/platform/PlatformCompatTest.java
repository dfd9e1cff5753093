/*
 * Tests static platform helpers for notification channels, broadcast receivers and job constraints
 * against the Robolectric application context. Channels made by the create helpers are registered
 * with the notification manager and found again by the matching getters, which return null before
 * creation. Receivers registered through two helpers must get only the actions in their filters. A
 * sticky broadcast is read back by registering a filter with no receiver.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlatformCompatTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelsAreCreatedAndFoundByTheirIds() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertNull(PlatformCompat.getFcmFallbackChannel(manager));
        // The fallback channel takes the given name and default importance. hideBadge runs before
        // createNotificationChannel, which is when the manager records the channel's settings.
        NotificationChannel fallback = PlatformCompat.createFcmFallbackChannel("Misc");
        PlatformCompat.hideBadge(fallback);
        manager.createNotificationChannel(fallback);
        // The offline channel takes its importance from the argument, here IMPORTANCE_LOW.
        manager.createNotificationChannel(PlatformCompat.createOfflineChannel(NotificationManager.IMPORTANCE_LOW));

        NotificationChannel found = PlatformCompat.getFcmFallbackChannel(manager);
        assertEquals("Misc", found.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, found.getImportance());
        assertFalse(found.canShowBadge());
        assertEquals(NotificationManager.IMPORTANCE_LOW, PlatformCompat.getOfflineChannel(manager).getImportance());
    }

    @Test
    public void registeredReceiversGetBroadcastsAndStickyOnesAreReadBack() {
        List<String> got = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getAction());
            }
        };
        // One receiver is registered twice with different filters, once not exported and once
        // through the generic helper, so a single list collects both actions.
        PlatformCompat.registerNotExportedReceiver(context, receiver, new IntentFilter("a.ONE"));
        PlatformCompat.registerGenericReceiver(context, receiver, new IntentFilter("a.TWO"));
        context.sendBroadcast(new Intent("a.ONE"));
        context.sendBroadcast(new Intent("a.TWO"));
        context.sendBroadcast(new Intent("a.OTHER"));
        // Broadcasts are delivered on the main looper, so it is idled before the check; "a.OTHER"
        // matches neither filter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a.ONE", "a.TWO"), got);

        // A sticky intent stays after it is sent, so registering later returns it with its extra.
        context.sendStickyBroadcast(new Intent("a.STICKY").putExtra("level", 42));
        Intent sticky = PlatformCompat.registerStickyReceiver(context, new IntentFilter("a.STICKY"));
        assertEquals(42, sticky.getIntExtra("level", -1));
    }

    @Test
    public void jobConstraintsAreSet() {
        // A job id and a component name with no real class are enough to build the JobInfo.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context, "x.Job"));
        PlatformCompat.setStorageNotLowRequired(builder, true);
        PlatformCompat.setBatteryNotLowRequired(builder, true);
        JobInfo job = builder.build();
        assertTrue(job.isRequireStorageNotLow());
        assertTrue(job.isRequireBatteryNotLow());
    }
}
