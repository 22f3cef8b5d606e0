// Stand-in for the Audience Network full-screen ad (see Ad): show() reports the ad displayed and
// then dismissed, as a user who closes it at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
        interstitialListener.onInterstitialDisplayed(this);
        interstitialListener.onInterstitialDismissed(this);
    }
}
