// Stand-in for the AdMob ad network (with InterstitialAd, AdListener and AdRequest): no ad is
// fetched; a load fills when the network is up and the ad unit id has AdMob's form.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "ad network stand-in for app " + applicationCode);
    }

    static boolean isNetworkUp(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
