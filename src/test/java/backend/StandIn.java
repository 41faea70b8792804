package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.albeza.albeza_v2.util.Constants;

import io.grpc.Server;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helper: the stand-in back end in the test's own JVM, with the app's one server address on it. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts a fresh stand-in on a free loopback port and points Constants.ServerConfig at it. */
    public static Server start() throws Exception {
        // Port 0 asks for any free port, and getPort() gives the one chosen.
        Server server = StandInBackend.start(0);
        Constants.ServerConfig.apiHost = "127.0.0.1";
        Constants.ServerConfig.apiPort = String.valueOf(server.getPort());
        return server;
    }

    /**
     * Runs the paused main looper until the condition holds: the app's gRPC calls run on background
     * threads and hand their results to the main thread.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs 1200 rounds of at least 25 ms, so it waits about 30 s before failing.
        for (int i = 0; i < 1200; i++) {
            // This runs the main-thread tasks posted so far, including results the background
            // calls handed over.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for the screen");
    }

    /**
     * Lets the app's background calls still queued finish and hand their results to this test's main
     * thread, then stops the stand-in: a call left running would report its failure into the next test.
     */
    public static void stop(Server server) throws InterruptedException {
        // Two rounds are run so that a call queued while a first result is handled also gets to
        // run.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            // The serial executor runs tasks in order, so the latch opens only once every task
            // queued before it is done.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            // The wait is at most 30 s, and on timeout the method goes on without failing.
            done.await(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdownNow();
    }
}
