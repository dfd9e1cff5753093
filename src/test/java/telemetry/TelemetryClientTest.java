/*
 * Exercises the telemetry client under Robolectric with a plain Application. A record sent from a
 * host without Play services must end in a failed task carrying an ApiException. The service
 * client must report fixed service metadata and turn a raw binder into a proxy. serviceClient
 * builds a client on the main looper with default client settings and listeners holding null, so
 * each test varies only the options.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import client.ClientConfig;
import client.TelemetryOptions;
import client.TelemetryRecord;
import connection.ConnectedListener;
import connection.ConnectionFailureListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryClientTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private TelemetryServiceClient serviceClient(TelemetryOptions options) {
        return new TelemetryServiceClient(context, Looper.getMainLooper(), new ClientConfig(ClientSettings.createDefault(context)),
                options, new ConnectedListener(null), new ConnectionFailureListener(null));
    }

    @Test
    public void aRecordSentWithoutPlayServicesFails() throws Exception {
        Task task = new TelemetryClient(context).sendTelemetry(new TelemetryRecord(1, null));
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round so
        // callbacks posted there run; the loop stops as soon as the task completes.
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(task.isSuccessful());
        assertTrue(task.getException() instanceof ApiException);
    }

    @Test
    public void theServiceClientDescribesTheTelemetryService() {
        TelemetryServiceClient client = serviceClient(new TelemetryOptions("Billing.API"));
        assertEquals(270, client.getGCoreServiceId());
        assertEquals(203400000, client.getMinApkVersion());
        assertEquals("com.google.android.gms.common.internal.service.IClientTelemetryService", client.getServiceDescriptor());
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.getStartServiceAction());
        assertEquals("CLIENT_TELEMETRY", client.getApiFeatures()[0].getName());
        assertEquals("Billing.API", client.getExtraArgs().getString("api"));
        // DEFAULT options carry no api name, so the extra-args bundle must lack the key entirely.
        assertFalse(serviceClient(TelemetryOptions.DEFAULT).getExtraArgs().containsKey("api"));
    }

    @Test
    public void aServiceBinderIsWrappedInAProxyUnlessItHoldsOne() {
        TelemetryServiceClient client = serviceClient(TelemetryOptions.DEFAULT);
        Binder binder = new Binder();
        IInterface proxy = client.createServiceInterface(binder);
        assertTrue(proxy instanceof TelemetryServiceProxy);
        assertSame(binder, proxy.asBinder());

        // Once the binder holds a local interface under the service descriptor,
        // createServiceInterface must return that same object instead of wrapping the binder
        // again.
        binder.attachInterface(proxy, client.getServiceDescriptor());
        assertSame(proxy, client.createServiceInterface(binder));
    }
}
