/*
 * Drives AdsUtils against config responses from the test server, checking several behaviours.
 * callApi sends device fields and stores the config, and falls back to a stored config when the
 * call fails. The source waterfall moves from admob to facebook. Open-app and full ads are shown
 * and their closes reported. The test also covers native exit-view visibility, dismissal of nested
 * loading dialogs, and the resets done by stopTimer and onDestroy.
 */
package pribeno.solution.com.superspeed.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import pribeno.solution.com.superspeed.AppTestBase;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.base.CoreActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class AdsUtilsTest extends AppTestBase {

    /**
     * Records each onShow value and counts closes, so tests can check how often each happened.
     */
    private static class Listener implements AdsUtils.OnListenerAds {
        final List<Boolean> shown = new ArrayList<>();
        int closed;

        @Override
        public void onCloseAds() {
            closed++;
        }

        @Override
        public void onShow(boolean isShow) {
            shown.add(isShow);
        }
    }

    private static CoreActivity activity() {
        // A real activity taken through its full start-up, for the calls that load or show ads in
        // one.
        return Robolectric.buildActivity(MainNewMainActivity.class).setup().get();
    }

    /**
     * Queues the config, calls callApi and waits for its single answer, which must be true.
     */
    private AdsUtils receive(MockResponse config) throws InterruptedException {
        server.enqueue(config);
        List<Boolean> answers = new ArrayList<>();
        AdsUtils.getInstance().callApi(answers::add);
        await(() -> answers.size() == 1);
        assertEquals(Arrays.asList(true), answers);
        return AdsUtils.getInstance();
    }

    /**
     * Leaves a callback with showFullAdsOpenApp before callApi takes the config, and waits for it:
     * it is answered when a source loads.
     */
    private AdsUtils loadAd(MockResponse config, CoreActivity activity) throws InterruptedException {
        // An array so the lambda can set the flag.
        boolean[] loaded = {false};
        AdsUtils.getInstance().showFullAdsOpenApp(activity, ok -> loaded[0] = ok);
        AdsUtils ads = receive(config);
        await(() -> loaded[0]);
        return ads;
    }

    @Test
    public void callApiSendsTheDeviceAndStoresTheConfig() throws Exception {
        receive(config(1, 30, ADMOB, FACEBOOK));
        // takeRequest blocks until the server has recorded the request.
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("device_model=") && body.contains("requester=")
                && body.contains("country=" + Locale.getDefault().getCountry()));
        // The config is stored under AdsResponse's class name and read back through SPUtils.get.
        assertEquals("https://share.test/app", SPUtils.get(app, AdsResponse.class.getName(), AdsResponse.class).linkShare);
    }

    @Test
    public void failedCallApiAnswersFromTheStoredConfigElseFalse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        List<Boolean> answers = new ArrayList<>();
        AdsUtils.getInstance().callApi(answers::add);
        await(() -> answers.size() == 1);
        // A stored config is written directly, so the next failing callApi can answer from it.
        SPUtils.saveString(app, AdsResponse.class.getName(), config(1, 30, ADMOB, FACEBOOK).getBody().readUtf8());
        AdsUtils.getInstance().callApi(answers::add);
        await(() -> answers.size() == 2);
        // With no stored config the first call answered false; with one, the second answered true.
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void waterfallHandsAFailedSourceOnToTheNext() throws Exception {
        CoreActivity activity = activity();
        // With a working admob id the first source loads, so its key is kept.
        assertEquals(ADMOB, loadAd(config(0, 30, ADMOB, FACEBOOK), activity).getKeyPopup());
        // Resets the singleton so the second run starts again from the first source.
        AdsUtils.getInstance().onDestroy();
        // BAD makes admob fail, so the waterfall moves on to facebook.
        assertEquals(FACEBOOK, loadAd(config(0, 30, BAD, FACEBOOK), activity).getKeyPopup());
    }

    @Test
    public void waterfallStopsPastTheLastSource() throws Exception {
        AdsUtils ads = receive(config(0, 30, BAD, BAD));
        // Both sources fail, and the key becomes empty once the waterfall passes the last one.
        await(() -> "".equals(ads.getKeyPopup()));
        // Index 2 is past the two configured sources and gives "".
        assertEquals("", ads.getTypeAds(2));
    }

    @Test
    public void openAppAdShowsAtOnceWhenLoadedAndOnlyOncePerCallApi() throws Exception {
        CoreActivity activity = activity();
        AdsUtils ads = loadAd(config(1, 30, ADMOB, FACEBOOK), activity);
        Listener listener = new Listener();
        ads.showAdsOpenAppCallBack(listener);
        // With openAppShowPopup 1 and the ad loaded, the ad shows instead of answering the
        // callback, and the listener gets onShow(true).
        ads.showFullAdsOpenApp(activity, ok -> fail("shown, not answered"));
        assertEquals(Arrays.asList(true), listener.shown);
        ads.showFullAdsOpenApp(activity, ok -> fail("a second open-app ad"));
        // The sleep and idle give a late second show time to surface before the count is checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.shown.size());
    }

    /** With a bad admob id the facebook ad shows, and the admob reload after it closes fails. */
    @Test
    public void fullAdShowsOnlyWhenTheTimerHasFiredAndItsCloseIsReportedOnce() throws Exception {
        for (String admob : new String[] {ADMOB, BAD}) {
            // timeStartShowPopup 0 lets the timer fire early; the 200 ms sleep gives it time to do
            // so.
            AdsUtils ads = loadAd(config(0, 0, admob, FACEBOOK), activity());
            Thread.sleep(200);
            Listener first = new Listener();
            ads.showAdsFull(first);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(true), first.shown);
            // The admob id is the failure message, so it tells which loop run failed.
            assertEquals(admob, 1, first.closed);
            Listener second = new Listener();
            // Right after a shown ad, a second call shows nothing but still reports one close, so
            // the caller can carry on.
            ads.showAdsFull(second);
            assertTrue(second.shown.isEmpty());
            assertEquals(1, second.closed);
            // Resets before the next loop run loads again.
            ads.onDestroy();
        }
    }

    @Test
    public void exitNativeViewIsGoneWhenItsAdFailsAndShownWhenItLoads() {
        AdsUtils.getInstance().loadAdsNativeExitApp(activity());
        AdsNativeView view = AdsUtils.getInstance().getAdsNativeViewExit();
        shadowOf(Looper.getMainLooper()).idle();
        // With no real ad, the load fails and the view is hidden; onAdLoaded(null) then makes it
        // visible.
        assertEquals(View.GONE, view.getVisibility());
        view.onAdLoaded(null);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void hideLoadingDialogDismissesNestedDialogsToo() {
        CoreActivity activity = activity();
        LoadingDialogFragment outer = new LoadingDialogFragment();
        outer.show(activity.getSupportFragmentManager(), "outer");
        activity.getSupportFragmentManager().executePendingTransactions();
        LoadingDialogFragment inner = new LoadingDialogFragment();
        // The inner dialog sits in the outer dialog's child manager; executePendingTransactions
        // makes both shows happen now rather than later.
        inner.show(outer.getChildFragmentManager(), "inner");
        outer.getChildFragmentManager().executePendingTransactions();
        assertTrue(inner.getDialog().isShowing());
        AdsUtils.getInstance().hideLoadingDialog(activity);
        assertFalse(outer.getDialog().isShowing());
        assertFalse(inner.getDialog().isShowing());
    }

    @Test
    public void stopTimerAndOnDestroyLeaveAFreshInstance() throws Exception {
        AdsUtils ads = receive(config(0, 0, ADMOB, FACEBOOK));
        // stopTimer replaces the singleton; the fresh instance has no config, so getTypeAds(0) is
        // "".
        ads.stopTimer();
        assertNotSame(ads, AdsUtils.getInstance());
        assertEquals("", AdsUtils.getInstance().getTypeAds(0));
        ads = receive(config(0, 0, ADMOB, FACEBOOK));
        // onDestroy resets the singleton the same way.
        ads.onDestroy();
        assertNotSame(ads, AdsUtils.getInstance());
        assertEquals("", AdsUtils.getInstance().getTypeAds(0));
    }
}
