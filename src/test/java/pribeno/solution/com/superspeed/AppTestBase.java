/*
 * Base for the Robolectric tests, each of which gets a fresh MockWebServer through the rule.
 * Before each test, the app's base URL system property points at that server. After each test, the
 * AdsUtils singleton is torn down. config builds the ads JSON responses, and await polls a
 * condition while driving the main looper.
 */
package pribeno.solution.com.superspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pribeno.solution.com.superspeed.ads.AdsUtils;

/** The app under Robolectric, with MockWebServer as its backend through superspeed.base_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Ad ids placed in config responses; tests use BAD where a source should fail to load.
     */
    protected static final String ADMOB = "ca-app-pub-1/2";
    protected static final String FACEBOOK = "1_2";
    protected static final String BAD = "bad-id";

    /**
     * As a rule, the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    protected Application app;

    @Before
    public void pointAtServer() {
        app = RuntimeEnvironment.getApplication();
        // The property lives for the whole JVM, so each test's @Before overwrites it with its own
        // server's URL.
        System.setProperty("superspeed.base_url", server.url("/").toString());
    }

    @After
    public void resetAds() {
        // onDestroy leaves a fresh AdsUtils instance, so no ad state carries over into the next
        // test.
        AdsUtils.getInstance().onDestroy();
    }

    /** An ads config with an admob source, then a facebook source. */
    protected static MockResponse config(int openAppShowPopup, int timeStartShowPopup, String admob, String facebook) {
        // For example, config(1, 30, ADMOB, FACEBOOK) gives openAppShowPopup 1, timeStartShowPopup
        // 30 and offsetTimeShowPopup 60, with admob listed before facebook.
        return new MockResponse().setBody("{\"linkShare\":\"https://share.test/app\",\"config\":{\"openAppShowPopup\":"
                + openAppShowPopup + ",\"timeStartShowPopup\":" + timeStartShowPopup + ",\"offsetTimeShowPopup\":60},"
                + "\"ads\":[{\"type\":\"admob\",\"keyPopup\":\"" + admob + "\"},{\"type\":\"facebook\",\"keyPopup\":\""
                + facebook + "\"}]}");
    }

    /** Runs the main looper, and the clock with real time, until the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms sleep plus 10 ms of looper time, about 5 seconds of
        // wall time.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("condition not met");
            }
            // The sleep lets background work such as network calls finish; idleFor then runs
            // main-looper tasks due within the next 10 ms.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
