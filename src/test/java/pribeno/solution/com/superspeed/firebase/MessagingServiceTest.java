/*
 * Checks that MessagingService posts a new push token to the mock backend and saves it under
 * KEY_TOKEN only after a successful answer. A failed post stores nothing and the same token is
 * sent again, while a token that is already stored is not posted at all.
 */
package pribeno.solution.com.superspeed.firebase;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import pribeno.solution.com.superspeed.AppTestBase;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class MessagingServiceTest extends AppTestBase {

    private void assertSent(String token) throws InterruptedException {
        // Waits up to five seconds for the post and fails on a null request if none arrives; only
        // the form body's first field is checked.
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.startsWith("token=" + token + "&"));
    }

    @Test
    public void newTokenIsRegisteredAndSavedOnlyOnSuccessAndNotSentTwice() throws Exception {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        server.enqueue(new MockResponse().setResponseCode(500));
        service.onNewToken("abc");
        assertSent("abc");
        // The sleep gives the background call time to post its result, and idling the main looper
        // runs it before the check that nothing was stored.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SPUtils.getString(app, "KEY_TOKEN"));

        server.enqueue(new MockResponse());
        service.onNewToken("abc");
        assertSent("abc");
        await(() -> "abc41".equals(SPUtils.getString(app, "KEY_TOKEN")));

        // No answer is queued for this call, so the next request taken has to be the xyz one,
        // which shows that the stored token was not posted again.
        service.onNewToken("abc");
        server.enqueue(new MockResponse());
        service.onNewToken("xyz");
        assertSent("xyz");
    }
}
