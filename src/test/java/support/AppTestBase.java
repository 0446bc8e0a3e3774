/*
 * Base of the app tests: before each test it starts the shared server if needed, writes its
 * settings into system properties and resets MyApplication's static globals. After the class it
 * stops the server. waitFor and runFor are how tests let time pass: they advance the Robolectric
 * main looper in 50 ms steps with 20 ms real sleeps, so background network work can finish.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanelin.myframe.MyApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** Runs the app against a stand-in server on this machine, with the settings pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Where nothing answers: a port of this machine that no server listens on. */
    public static final String NOWHERE = "http://127.0.0.1:9";
    /**
     * Created by the first test of a class and stopped and cleared after the class, so each test
     * class gets a new server.
     */
    protected static StandInServer server;

    @Before
    public void pointSettingsAtServer() {
        if (server == null) {
            server = new StandInServer(0);
            server.start();
        }
        // Writing every setting again undoes a test's changes to app.oss or app.defaultUrl.
        for (Map.Entry<Object, Object> setting : server.settings().entrySet()) {
            System.setProperty((String) setting.getKey(), (String) setting.getValue());
        }
        // app.channelId is not among the server's settings, so it is cleared separately.
        System.clearProperty("app.channelId");
        // The app's globals live as long as its process; each test is a new process start.
        MyApplication.promoteCode = "";
        MyApplication.invitationCode = "";
        MyApplication.inviteCode = "";
        MyApplication.currentHost = "";
        MyApplication.currentHeader = "";
        MyApplication.afChannelId = "";
        MyApplication.defaultDnsId = "";
        MyApplication.defaultDnsKey = "";
        MyApplication.rsaPrivateKey = System.getProperty("app.rsaPrivateKey");
        MyApplication.agent = System.getProperty("app.agent");
        dns.DnsState.config = null;
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main thread (and waits for the network) until the condition holds, or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A 15-second real-time limit, checked between rounds, so a slow condition can overrun it
        // by one round.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main thread and the network run for a while. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A wait on real time, during which the looper keeps running.
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }
}
