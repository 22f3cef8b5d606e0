/*
 * Covers the three ways SplashActivity can leave for MainNewMainActivity: offline after a fixed
 * delay, after the backend answers, and after a failed request with the bundled ads config saved
 * instead. Each case goes through assertMainScreenOpenedOnce, which also builds the main screen
 * from the started intent to check that it inflates its data-binding layout.
 */
package pribeno.solution.com.superspeed.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import pribeno.solution.com.superspeed.AppTestBase;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.databinding.ActivityMainNewBindingImpl;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class SplashActivityTest extends AppTestBase {

    /**
     * getNextStartedActivity takes from a queue, so the null on the second call shows the splash
     * started only one activity.
     */
    private static void assertMainScreenOpenedOnce(SplashActivity splash) {
        assertTrue(splash.isFinishing());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(MainNewMainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("KEY_IN_APP_OPEN", false));
        ViewGroup content = Robolectric.buildActivity(MainNewMainActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivityMainNewBindingImpl);
    }

    @Test
    public void withoutNetworkTheMainScreenOpensAfterOneAndAHalfSeconds() {
        // A null active network sends the splash down its offline path, which makes no request to
        // the mock server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Finishing is still false at 1499 ms and true one millisecond later, so the offline delay
        // is exactly 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertMainScreenOpenedOnce(splash);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void withTheBackendAnsweringTheSplashLeavesOnce() throws Exception {
        server.enqueue(config(0, 30, ADMOB, FACEBOOK));
        // setup() takes the activity through resume as well, while the offline test only creates
        // it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        assertMainScreenOpenedOnce(splash);
    }

    @Test
    public void withTheBackendDownTheBundledConfigIsStoredAndTheMainScreenOpensASecondLater() throws Exception {
        // An HTTP 500 makes the splash save its bundled config; the size check shows that config
        // holds two ads.
        server.enqueue(new MockResponse().setResponseCode(500));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> SPUtils.get(app, AdsResponse.class.getName(), AdsResponse.class) != null);
        assertEquals(2, SPUtils.get(app, AdsResponse.class.getName(), AdsResponse.class).ads.size());
        // Lets the failed call post its result so that idling the looper runs it; the splash must
        // still be open afterwards, as the main screen waits one more second.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertMainScreenOpenedOnce(splash);
    }
}
