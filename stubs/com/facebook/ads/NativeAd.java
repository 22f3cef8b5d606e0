// Stand-in for the Audience Network native ad (see Ad).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends Ad {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
