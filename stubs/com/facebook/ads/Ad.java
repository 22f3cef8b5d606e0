// Stand-in for an Audience Network ad (see AudienceNetworkAds): a load fills, on the main looper,
// when the network is up and the placement id is "<digits>_<digits>"; else it fails with an
// invalid-request error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class Ad {

    private final Context context;
    private final String placementId;
    AdListener listener;
    boolean loaded;
    private boolean destroyed;

    Ad(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        final boolean fills = AudienceNetworkAds.isNetworkUp(context) && placementId != null
                && placementId.matches("\\d+_\\d+");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = fills;
                if (listener == null) {
                    return;
                }
                if (fills) {
                    listener.onAdLoaded(Ad.this);
                } else {
                    listener.onError(Ad.this, new AdError("invalid request: placement " + placementId));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
