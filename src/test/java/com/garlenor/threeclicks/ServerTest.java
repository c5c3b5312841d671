package com.garlenor.threeclicks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garlenor.threeclicks.infrastructure.LocalRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import java.time.Duration;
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
    public void startServer() {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, while the app's requests run on their own threads, until done. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static LocalRepository repository() {
        return ((ThreeClicksApp) org.robolectric.RuntimeEnvironment.getApplication()).localRepository;
    }
}
