// Stand-in for the Audience Network full-screen ad callbacks (see AudienceNetworkAds).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
