/*
 * AppOpenAdCallback is tested in its mediation mode, where it wraps a MediationListenerBridge
 * around a RemoteAdListener. Showing and dismissing the ad become onAdOpened and onAdClosed, while
 * a failed show and an impression forward nothing. A RemoteException from the listener is logged
 * under the "Ads" tag with a "#007" message and is not rethrown. Calls made off the main thread
 * throw IllegalStateException before reaching the listener.
 */
package com.google.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.MediationListenerBridge;
import com.google.android.gms.internal.ads.RemoteAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppOpenAdCallbackTest {
    /**
     * Each call is recorded before the optional RemoteException, so the list shows the callback
     * reached the listener even when the listener fails.
     */
    static final class Recorder implements RemoteAdListener {
        final List<String> calls = new ArrayList<>();
        final boolean fails;

        Recorder(boolean fails) {
            this.fails = fails;
        }

        @Override
        public void onAdOpened() throws RemoteException {
            calls.add("opened");
            if (fails) throw new RemoteException("gone");
        }

        @Override
        public void onAdClosed() throws RemoteException {
            calls.add("closed");
            if (fails) throw new RemoteException("gone");
        }
    }

    @Test
    public void mediationModeForwardsOpenAndCloseOnTheMainThreadOnly() throws Exception {
        // An empty anonymous subclass is enough; the callback only needs an adapter instance.
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        Recorder listener = new Recorder(false);
        AppOpenAdCallback callback = new AppOpenAdCallback(adapter, new MediationListenerBridge(listener));
        callback.onAdShowedFullScreenContent();
        // A failed show and an impression reach no listener method: only "opened" and "closed" are
        // recorded.
        callback.onAdFailedToShowFullScreenContent(new AdError(0, "internal", "ads"));
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
        assertEquals(List.of("opened", "closed"), listener.calls);

        Recorder broken = new Recorder(true);
        AppOpenAdCallback failing = new AppOpenAdCallback(adapter, new MediationListenerBridge(broken));
        failing.onAdShowedFullScreenContent();
        failing.onAdDismissedFullScreenContent();
        assertEquals(List.of("opened", "closed"), broken.calls);
        // One "#007" log per failing call, two in all. The callbacks returned normally, so each
        // exception was caught.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("#007")).count());

        AtomicReference<Throwable> offMain = new AtomicReference<>();
        // The same callback called from a plain thread throws IllegalStateException, and the
        // listener's list is unchanged.
        Thread worker = new Thread(() -> {
            try {
                callback.onAdShowedFullScreenContent();
            } catch (Throwable t) {
                offMain.set(t);
            }
        });
        worker.start();
        worker.join();
        assertTrue(offMain.get() instanceof IllegalStateException);
        assertEquals(List.of("opened", "closed"), listener.calls);
    }
}
