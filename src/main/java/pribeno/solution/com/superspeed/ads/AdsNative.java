package pribeno.solution.com.superspeed.ads;

import com.facebook.ads.NativeAd;

import pribeno.solution.com.superspeed.BuildConfig;
import pribeno.solution.com.superspeed.MyApplication;

/**
 * The native ad loaded when the ads are set up, released by onDestroy.
 */
public class AdsNative {

    private final NativeAd nativeAd;

    public AdsNative() {
        nativeAd = new NativeAd(MyApplication.getInstance(), BuildConfig.KEY_FACE);
        nativeAd.loadAd();
    }

    public void onDestroy() {
        nativeAd.destroy();
    }
}
