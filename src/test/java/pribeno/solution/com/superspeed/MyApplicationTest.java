/*
 * Checks what the application's onCreate leaves behind: the global instance, a Realm device record
 * with the default locale's country, and an AdsUtils instance. It also checks that
 * callApiSendToken sends a request only once a token is stored.
 */
package pribeno.solution.com.superspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import jack.com.servicekeep.model.InfoDevice;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class MyApplicationTest extends AppTestBase {

    @Test
    public void startRunsEveryStepOfOnCreate() {
        // Robolectric creates the application before the test, so onCreate has already run.
        assertSame(app, MyApplication.getInstance());
        assertEquals(Locale.getDefault().getCountry(),
                Realm.getDefaultInstance().where(InfoDevice.class).findFirst().country);
        assertNotNull(AdsUtils.getInstance());
    }

    @Test
    public void callApiSendTokenRegistersTheStoredTokenOnlyWhenOneIsStored() throws Exception {
        MyApplication application = (MyApplication) app;
        // No token is stored yet, so this call must send nothing; the request count of 1 below
        // proves it.
        application.callApiSendToken("push");
        // One response queued for the one expected request.
        server.enqueue(new MockResponse());
        SPUtils.saveString(app, "KEY_TOKEN", "abc41");
        application.callApiSendToken("push");
        // Waits up to five seconds; a null request here fails the test with a
        // NullPointerException.
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.startsWith("token=abc&"));
        assertEquals(1, server.getRequestCount());
    }
}
