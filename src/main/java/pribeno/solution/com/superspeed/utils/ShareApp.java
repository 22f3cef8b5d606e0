/*
 * Static helpers that hand the user off to other apps: rating this app in the store, opening a
 * "more apps" link, and sharing a text through a chooser. The last two read the AdsResponse stored
 * in preferences under its class name, the same key the splash screen seeds from the bundled
 * asset.
 */
package pribeno.solution.com.superspeed.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import pribeno.solution.com.superspeed.BuildConfig;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.api.response.AdsResponse;

public class ShareApp {

    public static void rateApplication(Activity activity) {
        // The market: scheme targets an installed store app. If no activity handles it, the catch
        // falls back to the web store page for the same package.
        Uri uri = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of this app's back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void moreApp(Activity activity) {
        AdsResponse adsResponse = SPUtils.get(activity, AdsResponse.class.getName(), AdsResponse.class);
        // This returns quietly, with no feedback, when no config is stored or its link is empty.
        if (adsResponse == null) return;
        if (EmptyUtils.isEmpty(adsResponse.linkMoreApps)) return;
        // The link is parsed as stored. Nothing here catches a failure to start an activity for
        // it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adsResponse.linkMoreApps));
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(i);
    }

    public static void shareApplication(Activity activity) {
        try {
            AdsResponse adsResponse = SPUtils.get(activity, AdsResponse.class.getName(), AdsResponse.class);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getResources().getString(R.string.app_name));
            // txt_share_app is a format string filled with one argument. That argument is
            // linkShare when a config with a non-empty link exists, and otherwise the package
            // name, for example when nothing is stored yet.
            String shareMessage = String.format(activity.getResources()
                    .getString(R.string.txt_share_app), adsResponse == null || EmptyUtils.isEmpty(adsResponse.linkShare)
                    ? activity.getPackageName() : adsResponse.linkShare);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources()
                    .getString(R.string.txt_select_share_app)));
        } catch (Throwable e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


}
