/*
 * Tests ShareApp's rate, more-apps and share actions against a built MainNewMainActivity and
 * records the intents they start. Links come from an AdsResponse JSON saved in SPUtils under the
 * class name, with fixed store links or the package name when no link is stored.
 */
package pribeno.solution.com.superspeed.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.api.response.AdsResponse;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity and empty
     * queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(MainNewMainActivity.class).setup().get();

    private void storeConfig(String json) {
        SPUtils.saveString(activity, AdsResponse.class.getName(), json);
    }

    @Test
    public void rateApplicationOpensTheMarketElseTheWebStore() {
        // Robolectric does not check whether an activity resolves by default, so the market intent
        // counts as started.
        ShareApp.rateApplication(activity);
        assertEquals("market://details?id=com.super.master.cleaner.booster.coolers",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here, starting an intent that no activity resolves throws; the market link then
        // fails and rateApplication falls back to the web store URL, which the fake browser entry
        // below resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=pribeno.solution.com.superspeed");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        ShareApp.rateApplication(activity);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppOpensTheStoredLinkOnly() {
        // Neither this call, with no config stored, nor the next, with an empty link, starts
        // anything, as the single null check covers both.
        ShareApp.moreApp(activity);
        storeConfig("{\"linkMoreApps\":\"\"}");
        ShareApp.moreApp(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        storeConfig("{\"linkMoreApps\":\"https://more.test/apps\"}");
        ShareApp.moreApp(activity);
        assertEquals("https://more.test/apps", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareApplicationSharesTheConfigLinkElseThePackageName() {
        // With no config saved, the shared text carries the package name.
        ShareApp.shareApplication(activity);
        assertTrue(sharedText().contains("pribeno.solution.com.superspeed"));
        storeConfig("{\"linkShare\":\"https://share.test/app\"}");
        ShareApp.shareApplication(activity);
        assertTrue(sharedText().contains("https://share.test/app"));
    }

    private String sharedText() {
        // Each call takes one intent from the queue; the share goes out wrapped in a chooser whose
        // EXTRA_INTENT carries the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }
}
