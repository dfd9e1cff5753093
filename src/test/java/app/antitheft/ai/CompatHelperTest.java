/*
 * Checks two compatibility helpers under Robolectric. One marks a notification channel as allowed
 * to bubble. The other binds a service and routes the connection callback through an executor the
 * caller supplies. The binding test uses a list as that executor, so it can show that nothing
 * connects until the queued tasks are run by hand.
 */
package app.antitheft.ai;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatHelperTest {
    @Test
    public void enableBubblesLetsTheChannelBubble() {
        // Importance is passed as a raw 3; afterwards only the bubble flag is checked.
        NotificationChannel channel = new NotificationChannel("c", "C", 3);
        CompatHelper.enableBubbles(channel);
        assertTrue(channel.canBubble());
    }

    @Test
    public void bindServiceWithFlagsConnectsThroughTheExecutor() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(context, "x.Service");
        IBinder binder = new Binder();
        // The shadow application maps this component name to the binder, so the bind succeeds
        // without a real service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, binder);
        List<Runnable> queued = new ArrayList<>();
        List<IBinder> connected = new ArrayList<>();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName n, IBinder service) {
                connected.add(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName n) {
            }
        };
        // queued::add acts as the executor: each task the bind posts lands in the list instead of
        // running. A true result means the bind was accepted.
        assertTrue(CompatHelper.bindServiceWithFlags(Context.BIND_AUTO_CREATE, context,
                new Intent().setComponent(name), connection, queued::add));
        // Still empty, because the connection callback is waiting in the queue.
        assertTrue(connected.isEmpty());
        // Running the queued tasks delivers onServiceConnected with the mapped binder.
        queued.forEach(Runnable::run);
        assertSame(binder, connected.get(0));
    }
}
