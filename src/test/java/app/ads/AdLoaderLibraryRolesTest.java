/*
 * Checks several jobs of AdLoader under Robolectric. It covers the default value getFlag returns
 * per kind, the fixed settings createSettings builds, and tracing of named Firebase components. It
 * also covers logging-only handling of failed settings fetches and skipped crash events,
 * installation id fetching through a coroutine, and a shared session generator. Each test builds
 * its own AdLoader, except for the generator, which is static.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import sessions.InstallationIdResult;
import settings.Settings;
import tracing.TracingFactory;

/**
 * A plain Application runs the tests, so no app-specific startup code runs first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoaderLibraryRolesTest {
    /**
     * True if any FirebaseCrashlytics log line starts with the message; the prefix match lets
     * messages carry extra detail.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void flagsByKindAndFixedOneHourSettings() {
        // assertEquals compares boxed objects, so the type counts: kind 0 must give a Long 0, and
        // kind 8 an Integer 0.
        assertEquals(0L, new AdLoader(0).getFlag());
        assertEquals(false, new AdLoader(1).getFlag());
        assertEquals("", new AdLoader(2).getFlag());
        assertEquals(0, new AdLoader(8).getFlag());
        // The two-argument constructor turns 28 into kind 22 and keeps 25, and a kind-28 loader
        // built this way yields false.
        assertEquals(22, new AdLoader(28, 0).kind);
        assertEquals(25, new AdLoader(25, 0).kind);
        assertEquals(false, new AdLoader(28, 0).getFlag());

        long before = System.currentTimeMillis();
        Settings settings = new AdLoader().createSettings(() -> 0L, new JSONObject());
        // Since the expiry is at least the start time plus 3,600,000 ms, it comes from the wall
        // clock, not the 0L clock passed in.
        assertTrue(settings.expiresAtMillis >= before + 3_600_000L && settings.expiresAtMillis <= System.currentTimeMillis() + 3_600_000L);
        // Both limits in one comparison: 8 custom exception events and 4 complete sessions.
        assertEquals(Arrays.asList(8, 4), Arrays.asList(settings.sessionLimits.maxCustomExceptionEvents, settings.sessionLimits.maxCompleteSessionsCount));
        assertTrue(settings.featureFlags.collectReports && !settings.featureFlags.collectAnrs && !settings.featureFlags.collectBuildIds);
        assertEquals(10.0, settings.onDemandUploadRatePerMinute, 0);
        assertEquals(1.2, settings.onDemandBackoffBase, 0);
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds);
    }

    @Test
    public void namedComponentsAreTracedOthersPassThrough() {
        Component<Integer> plain = Component.of(7, Integer.class);
        Component<String> named = Component.builder(String.class).name("clock").factory(c -> "tick").build();
        ComponentRegistrar registrar = () -> Arrays.asList(plain, named);
        // The unnamed component comes back first as the same instance; the named one is rebuilt
        // with a TracingFactory that still creates "tick".
        List<Component<?>> out = new AdLoader().processRegistrar(registrar);
        assertEquals(2, out.size());
        assertSame(plain, out.get(0));
        assertEquals("clock", out.get(1).getName());
        assertTrue(out.get(1).getFactory() instanceof TracingFactory);
        assertEquals("tick", out.get(1).getFactory().create(null));
    }

    @Test
    public void failedSettingsFetchAndCrashEventAreOnlyLogged() {
        AdLoader loader = new AdLoader();
        // A successful task returns null and logs nothing; only the failed one logs the settings
        // error, and neither throws.
        assertNull(loader.then(Tasks.forResult("settings")));
        assertFalse(logged("Error fetching settings."));
        assertNull(loader.then(Tasks.forException(new IllegalStateException("offline"))));
        assertTrue(logged("Error fetching settings."));

        // At INFO the skip message is withheld; once DEBUG is loggable, the same call logs it.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.INFO);
        loader.logCrashEvent(null);
        assertFalse(logged("Skipping logging Crashlytics event"));
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        loader.logCrashEvent(null);
        assertTrue(logged("Skipping logging Crashlytics event"));
    }

    /**
     * FirebaseInstallationsApi whose id task is given per test; the token is always token-1, and
     * delete and listener registration do nothing.
     */
    static final class Installations implements FirebaseInstallationsApi {
        final Task<String> id;

        Installations(Task<String> id) {
            this.id = id;
        }

        @Override
        public Task<String> getId() {
            return id;
        }

        @Override
        public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
            return Tasks.forResult(InstallationTokenResult.builder().setToken("token-1")
                    .setTokenExpirationTimestamp(1L).setTokenCreationTimestamp(0L).build());
        }

        @Override
        public Task<Void> delete() {
            return Tasks.forResult(null);
        }

        @Override
        public FidListenerHandle registerFidListener(FidListener listener) {
            return () -> { };
        }
    }

    static InstallationIdResult fetch(FirebaseInstallationsApi api) throws InterruptedException {
        // runBlocking runs the suspending fetchInstallationId to completion on the test thread and
        // returns its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new AdLoader().fetchInstallationId(api, cont));
    }

    @Test
    public void installationIdsAndSessionGeneratorComeFromFirebase() throws Exception {
        InstallationIdResult both = fetch(new Installations(Tasks.forResult("fid-1")));
        assertEquals("fid-1 token-1", both.fid + " " + both.authToken);
        // A failed id task still yields the token, with an empty fid: " token-1" is fid "" plus
        // the token.
        InstallationIdResult tokenOnly = fetch(new Installations(Tasks.forException(new IllegalStateException("no id"))));
        assertEquals(" token-1", tokenOnly.fid + " " + tokenOnly.authToken);

        // The generator is read after the default FirebaseApp is initialized, and two reads return
        // the same instance.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        assertNotNull(AdLoader.getSessionGenerator());
        assertSame(AdLoader.getSessionGenerator(), AdLoader.getSessionGenerator());
    }
}
