// Stand-in for the Audience Network ad network (with Ad, InterstitialAd, NativeAd and their
// callbacks): no ad is fetched; a load fills when the network is up and the placement id has
// Audience Network's form.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "ad network stand-in for " + context.getPackageName());
    }

    static boolean isNetworkUp(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
