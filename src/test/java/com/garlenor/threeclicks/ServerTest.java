/*
 * Runs each test against a StubServer on a fixed port and resets library statics that would
 * otherwise carry state from one Robolectric test into the next. waitFor is the common way to wait
 * for work on background threads while keeping the main looper turning. sync() logs in a test user
 * through a server-issued token and waits for the first sync to finish. pollers() and repository()
 * let tests inspect threads and the app's local store.
 */
package com.garlenor.threeclicks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.sync.SyncService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import host.HostTestRunner;
import stubserver.StubServer;

/**
 * Base of the tests: the app runs under Robolectric against the stand-in server on the address
 * of R.string.server.
 */
@RunWith(HostTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // The port is fixed because the app reads the server address from a string resource rather
        // than from this object.
        server = StubServer.start(8765);
        // Statics outlive a Robolectric test: FileProvider's roots (made under an earlier test's
        // files dir) and LocalBroadcastManager (an earlier test's application and receivers).
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // With the singleton gone, the next getInstance call builds a manager bound to the current
        // application.
        broadcasts.set(null, null);
    }

    @After
    public void stopServer() {
        // Stopping frees the fixed port for the next test's server.
        server.stop();
    }

    /** Runs the main looper, while the app's requests run on their own threads, until done. */
    protected static void waitFor(BooleanSupplier done) {
        // Twenty seconds of wall-clock time.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass advances 10 ms of looper time for queued main-thread work, then sleeps 10
            // ms of real time so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Jan logs in and his notebooks are synced, as the first sync after login does. */
    protected void sync() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The token comes from the server itself, so the app's requests are accepted as this
        // user's.
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        // The service is created and bound directly; waitFor then polls the is_synced flag in the
        // local store.
        Robolectric.buildService(SyncService.class).create().get().onBind(new Intent(app, SyncService.class));
        waitFor(() -> repository().getBoolean("is_synced", false));
    }

    /** The live threads running code of the class's inner classes, as a screen's progress poller does. */
    protected static Set<Thread> pollers(Class<?> owner) {
        Set<Thread> threads = new HashSet<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            // The "$" suffix matches inner, nested and anonymous classes of the owner. A thread
            // with several such frames is added once, because the result is a set.
            for (StackTraceElement frame : stack) if (frame.getClassName().startsWith(owner.getName() + "$")) threads.add(thread);
        });
        return threads;
    }

    protected static LocalRepository repository() {
        return ((ThreeClicksApp) org.robolectric.RuntimeEnvironment.getApplication()).localRepository;
    }
}
