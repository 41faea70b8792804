package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albeza.albeza_v2.util.Constants;

import io.grpc.Server;

import java.util.function.BooleanSupplier;

/** Test helper: the stand-in back end in the test's own JVM, with the app's one server address on it. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts a fresh stand-in on a free loopback port and points Constants.ServerConfig at it. */
    public static Server start() throws Exception {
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
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for the screen");
    }
}
