/*
 * A frame that hides or shows itself according to an Audience Network native ad. loadAds starts a
 * request with this view as the listener, and the result callback then sets the visibility.
 */
package pribeno.solution.com.superspeed.ads;

import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import pribeno.solution.com.superspeed.BuildConfig;
import pribeno.solution.com.superspeed.base.CoreActivity;

/**
 * A view holding an Audience Network native ad: shown when the ad loads, gone when it fails.
 */
public class AdsNativeView extends FrameLayout implements AdListener {

    public AdsNativeView(CoreActivity activity) {
        super(activity);
    }

    /**
     * Each call builds and loads a fresh NativeAd, so calling it again starts a new request and
     * does not reuse the earlier one.
     */
    public void loadAds() {
        NativeAd nativeAd = new NativeAd(getContext(), BuildConfig.KEY_FACE);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        setVisibility(VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load collapses the frame with GONE, so it takes up no layout space.
        setVisibility(GONE);
    }

    /**
     * Clicks and impressions need no handling here.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
