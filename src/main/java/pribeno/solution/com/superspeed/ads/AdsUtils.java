/*
 * Loads and shows full-screen interstitial ads according to a remote config. callApi fetches the
 * config from the server, or falls back to a cached copy, and then, off the main thread, loads an
 * AdMob or Facebook interstitial for the current entry of an ordered source list. A failed load
 * moves to the next entry, while a closed or abandoned ad restarts at entry 0 and loads again. A
 * fixed-rate timer raises a flag that showAdsFull consumes, which limits how often ads appear. All
 * state lives in one process-wide singleton, so callApi must run before any show call can find a
 * loaded ad.
 */
package pribeno.solution.com.superspeed.ads;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import jack.com.servicekeep.model.InfoDevice;
import jack.com.servicekeep.task.IOTask;
import jack.com.servicekeep.task.RxJava2;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pribeno.solution.com.superspeed.MyApplication;
import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.base.CoreActivity;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.NetworkUtil;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class AdsUtils {

    /**
     * AdMob interstitial for the current entry; initAdsFull replaces it with a new instance each
     * time.
     */
    private InterstitialAd interstitialAd;

    /**
     * Facebook interstitial for the current entry; initFaceBookFull destroys and recreates it.
     */
    private com.facebook.ads.InterstitialAd interstitialAdFacebook;

    /**
     * getInstance sets this to the application context, so checkFinishActivity only returns true
     * here when it is null.
     */
    private Context context;

    /**
     * Most recent callback passed to showAdsFull or showAdsOpenAppCallBack; it hears onShow and
     * onCloseAds.
     */
    private OnListenerAds onListenerAds;

    /**
     * One-shot caller waiting for an interstitial to finish loading; it is cleared after the first
     * onAdLoaded.
     */
    private OnCallApiAds onCallApiAds;

    private LoadingDialogFragment loadingDialog;

    private Timer timer;

    /**
     * Raised by the timer task and cleared by showAdsFull(listener), so at most one timed ad is
     * shown per timer period.
     */
    private boolean isFinishTimeConfig;

    private TimerTask task;

    /**
     * Index into adsResponse.ads of the source being loaded or shown.
     */
    private int posPopup;

    /**
     * Set once an interstitial is shown and reset by callApi; while set, showFullAdsOpenApp does
     * nothing.
     */
    private boolean isShowAdsOpen;

    private AdsNative adsNative;

    private AdsResponse  adsResponse;

    private  AdsNativeView adsNativeViewExit;

    private InfoDevice infoDevice = null;

    private static AdsUtils adsUtils;

    /**
     * Lazily creates the singleton under the class lock; stopTimer and onDestroy null it, so the
     * next call builds a fresh instance that has no config or timer until callApi runs again.
     */
    public static  AdsUtils getInstance() {
        synchronized (AdsUtils.class) {
            if (adsUtils == null) {
                adsUtils = new AdsUtils();
            }
            // Each call rebinds the context, including on an existing instance.
            adsUtils.context = MyApplication.getInstance().getApplicationContext();
            return adsUtils;
        }
    }

private static final String TYPE_ADMOB = "admob";
    private static final String TYPE_FACEBOOK = "facebook";


    public void callApi() {
        callApi(null);
    }
    /**
     * Gathers device parameters, requests the ads config, and starts ad loading from either the
     * fresh or the cached response; the listener is told whether any config is usable, not whether
     * an ad loaded.
     */
    public void callApi(final OnCallApiAdsVmb listener) {
        isShowAdsOpen = false;
        Realm realm = Realm.getDefaultInstance();
        InfoDevice infoDeviceRealm = realm.where(InfoDevice.class).findFirst();
        if (infoDeviceRealm != null) {
            // copyFromRealm detaches the object so it is still readable after realm.close().
            infoDevice = realm.copyFromRealm(infoDeviceRealm);
        }
        realm.close();
        String deviceId = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        String deviceOsversion = Build.VERSION.RELEASE;
        String deviceCountry = infoDevice != null ? infoDevice.country : "";
        // Whole seconds since the epoch, truncated; for example, 5,250 ms gives "5".
        String deviceRequester = String.valueOf(System.currentTimeMillis() / 1000);

        VMApi.callApiAds(deviceId, deviceOsversion, deviceModel, deviceCountry, deviceRequester, new BaseObserver<AdsResponse>() {
            @Override
            protected void onResponse(AdsResponse responseData) {
                System.out.println("control_apps"+":1"+"1"+"1"+"1"+"1");
                adsResponse = responseData;
                if (adsResponse != null) {
                    if (context != null) {
                        // Stores the response so onFailure can reuse it when a later request
                        // fails.
                        SPUtils.put(context, AdsResponse.class.getName(), adsResponse);
                    }
                    if (listener != null) {
                        listener.onSuccess(true);
                    }
                    // Ad initialization runs on an IO thread via RxJava2, so the listener is
                    // notified before any interstitial has started loading.
                    RxJava2.execute(new IOTask() {
                        @Override
                        public void doInIOThread() {
                            initAdsWithResponse(adsResponse);
                        }
                    });
                }
            }

            @Override
            protected void addDisposableManager(Disposable disposable) {

            }

            @Override
            protected void onFailure() {
                // fall back to the last cached ads config
                final AdsResponse ads = SPUtils.get(context, AdsResponse.class.getName(), AdsResponse.class);
                // The listener hears false only when the request failed and no cached config
                // exists.
                if (ads != null) {
                    if (listener != null) {
                        listener.onSuccess(true);
                    }
                    RxJava2.execute(new IOTask() {
                        @Override
                        public void doInIOThread() {
                            initAdsWithResponse(ads);
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.onSuccess(false);
                    }
                }
            }
        });
    }

    /**
     * Resets to the first source, starts loading it, creates the native ad holder and starts the
     * show timer; any exception is printed and swallowed, so a broken config leaves ads
     * uninitialized without crashing.
     */
    private void initAdsWithResponse(AdsResponse response) {
        try {
            this.adsResponse = response;
            posPopup = 0;
            initFullPopup();
            adsNative = new AdsNative();
            initTimer();
            log("INIT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows at once if the current interstitial is loaded; otherwise it stores the callback so the
     * next onAdLoaded can tell the caller an ad is ready.
     */
    public void showFullAdsOpenApp(CoreActivity activity, OnCallApiAds onCallApiAds) {
        if (isShowAdsOpen) {
            return;
        }
        if (checkAdsLoaded()) {
            showAdsFullOpenApp(activity);
        } else {
            this.onCallApiAds = onCallApiAds;
        }
    }

    /**
     * Builds and starts loading the native exit-app view, which getAdsNativeViewExit then returns.
     */
    public void loadAdsNativeExitApp(CoreActivity activity) {
        adsNativeViewExit = new AdsNativeView(activity);
        adsNativeViewExit.loadAds();
    }

    private void initFullPopup() {
        initFullPopup(true);
    }

    /**
     * Picks the source to load, resetting on a close and advancing after a failure. For example,
     * with ads [admob, facebook], a failed AdMob load moves posPopup to 1 and loads Facebook; if
     * that also fails, posPopup becomes 2, getTypeAds returns "" and loading stops until a close
     * restarts at 0.
     */
    private void initFullPopup(boolean isClose) {
        // A restart from the first source reports onCloseAds; moving on after a failed load reports
        // nothing.
        if (isClose && onListenerAds != null) {
            onListenerAds.onCloseAds();
        }
        // restart from the first ad source, or move on to the next one
        if (isClose) {
            posPopup = 0;
        } else {
            posPopup++;
        }
        // "" means the list is exhausted, there is no config, or the context is gone.
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            return;
        }
        switch (getTypeAds(posPopup)) {
            case TYPE_ADMOB:
                // Each AdMob entry may carry its own app id; MobileAds is initialized with it
                // before loading.
                if (EmptyUtils.isNotEmpty(adsResponse.getAppID(posPopup))) {
                    MobileAds.initialize(MyApplication.getInstance(),adsResponse.getAppID(posPopup));
                }
                initAdsFull();
                break;
            case TYPE_FACEBOOK:
                initFaceBookFull();
                break;
            default:
                break;
        }
        log("INIT-FULL");
        log("INIT-FULL:pos" + posPopup );
        log("INIT-FULL:key" + getKeyPopup());
    }

    /**
     * Creates a fresh AdMob interstitial for the current key. Its listener advances to the next
     * source on failure and restarts at source 0 when the ad is closed or the user leaves the app.
     */
    private void initAdsFull() {
        String key = getKeyPopup();
        log("initAdsFull"+key);
        log("initAdsFull"+checkFinishActivity());
        // An empty key stops the chain here, and posPopup stays on this entry.
        if (EmptyUtils.isEmpty(key)) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        interstitialAd = new InterstitialAd(MyApplication.getInstance());
        interstitialAd.setAdUnitId(key);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("onCallApiAds"+onCallApiAds);
                // Consumed on the first load so the waiting caller is notified only once.
                if (onCallApiAds != null) {
                    onCallApiAds.onSuccess(true);
                    onCallApiAds = null;
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                initFullPopup(false);
            }

            @Override
            public void onAdLeftApplication() {
                if (onListenerAds != null) {
                    onListenerAds.onCloseAds();
                }
                // The no-argument overload also reports onCloseAds before reloading from source 0.
                initFullPopup();
            }

            @Override
            public void onAdClosed() {
                initFullPopup();
            }
        });
        loadAdsFull();
    }

    /**
     * Requests only when the network is up and no ad is already loaded; without a network nothing
     * is requested and no failure callback fires, so posPopup does not advance.
     */
    private void loadAdsFull() {
        log("initAdsFullloadAdsFull");
        if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
            if (!interstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Shows an ad only if the timer flag is raised; otherwise it reports onCloseAds at once so the
     * caller can continue. For example, with timeStartShowPopup 30 and offsetTimeShowPopup 60, the
     * first ad can appear 30 s after init and then at most once per 60 s.
     */
    public void showAdsFull(OnListenerAds onListenerAds) {
        this.onListenerAds = onListenerAds;
        if (isFinishTimeConfig) {
            isFinishTimeConfig = false;
            showAdsFull();
        } else {
            if (this.onListenerAds != null) {
                this.onListenerAds.onCloseAds();
            }
        }
    }


    /**
     * Only registers the listener; no ad is shown here.
     */
    public void showAdsOpenAppCallBack(OnListenerAds onListenerAds) {
        this.onListenerAds = onListenerAds;
    }

    /**
     * Shows an ad at app open without checking the timer flag, but only when the config has
     * openAppShowPopup == 1 and the current interstitial is already loaded.
     */
    public void showAdsFullOpenApp(CoreActivity activity) {
        System.out.println("isFinishTimeConfig->showAdsFullOpenApp"+"1");
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            return;
        }
        System.out.println("isFinishTimeConfig->showAdsFullOpenApp"+"2"+checkAdsLoaded());
        if (EmptyUtils.isNotEmpty(adsResponse) && EmptyUtils.isNotEmpty(adsResponse.config)) {
            if (adsResponse.config.openAppShowPopup == 1) {
                if (checkAdsLoaded() && activity != null && !checkFinishActivity()) {
                    // Showing is posted to the activity's UI thread because this may be called
                    // from another thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                showAdsFull();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Dismisses every DialogFragment of the activity and then the loading dialog; allowing state
     * loss avoids the exception thrown after state is saved, and any other IllegalStateException
     * is printed.
     */
    public void hideLoadingDialog(CoreActivity activity) {
        try {
            if (activity != null) {
                dismissAllDialogs(activity.getSupportFragmentManager());
            }
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recurses into child fragment managers, but only those of DialogFragments that are still
     * added after dismissal.
     */
    public static void dismissAllDialogs(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) return;
        for(Fragment fragment : fragments){
            if(fragment != null && (fragment instanceof DialogFragment)){
                ((DialogFragment)fragment).dismissAllowingStateLoss();
                if(fragment != null && fragment.isAdded()){
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) dismissAllDialogs(childFragmentManager);
                }
            }
        }
    }


    /**
     * Reports onShow with the load state before showing. If the current source has no instance or
     * nothing loaded, it reports a close and reloads from source 0, so the caller always gets a
     * callback.
     */
    private void showAdsFull() {
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            if (onListenerAds != null) {
                onListenerAds.onCloseAds();
            }
            return;
        }
        switch (getTypeAds(posPopup)) {
            case TYPE_ADMOB:
                if (interstitialAd != null) {
                    if (onListenerAds != null) {
                        onListenerAds.onShow(interstitialAd.isLoaded());
                    }
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // Once set, this blocks further app-open shows until callApi resets it.
                        isShowAdsOpen = true;
                    } else {
                        initFullPopup();
                    }
                } else {
                    if (onListenerAds != null) {
                        onListenerAds.onCloseAds();
                    }
                    initFullPopup();
                }
                break;
            case TYPE_FACEBOOK:
                if (interstitialAdFacebook != null) {
                    if (onListenerAds != null) {
                        onListenerAds.onShow(interstitialAdFacebook.isAdLoaded());
                    }
                    if (interstitialAdFacebook.isAdLoaded()) {
                        interstitialAdFacebook.show();
                        isShowAdsOpen = true;
                    } else {
                        initFullPopup();
                    }
                } else {
                    if (onListenerAds != null) {
                        onListenerAds.onCloseAds();
                    }
                    initFullPopup();
                }
                break;
            default:
                initFullPopup();
                if (onListenerAds != null) {
                    onListenerAds.onCloseAds();
                }
                break;
        }
    }

    /**
     * Tells whether the interstitial for the current source type exists and has finished loading;
     * an unknown or empty type counts as not loaded.
     */
    private boolean checkAdsLoaded() {
        if (EmptyUtils.isEmpty(getTypeAds(posPopup))) {
            return false;
        }
        switch (getTypeAds(posPopup)) {
            case TYPE_ADMOB:
                return interstitialAd != null && interstitialAd.isLoaded();
            case TYPE_FACEBOOK:
                return interstitialAdFacebook != null && interstitialAdFacebook.isAdLoaded();
            default:
                return false;
        }
    }

    /**
     * Creates a fresh Facebook interstitial for the current key, destroying the previous one
     * first; its listener routes callbacks the same way as the AdMob path.
     */
    private void initFaceBookFull() {
        String key = getKeyPopup();
        if (EmptyUtils.isEmpty(key)) {
            return;
        }
        if (interstitialAdFacebook != null) {
            interstitialAdFacebook.destroy();
        }
        interstitialAdFacebook = new com.facebook.ads.InterstitialAd(MyApplication.getInstance(), key);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                initFullPopup();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println("AdError");
                // An error advances to the next source instead of restarting, just as
                // onAdFailedToLoad does.
                initFullPopup(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                System.out.println("onCallApiAds"+onCallApiAds);
                if (onCallApiAds != null) {
                    onCallApiAds.onSuccess(true);
                    onCallApiAds = null;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAdFacebook.setAdListener(interstitialAdListener);
        loadFaceBookFull();
    }

    /**
     * Loads only with a network and when no ad is already loaded.
     */
    private void loadFaceBookFull() {
        if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
            if (interstitialAdFacebook != null && !interstitialAdFacebook.isAdLoaded()) {
                interstitialAdFacebook.loadAd();
            }
        }
    }


    /**
     * Schedules only once per instance, because task stays non-null until stopTimer. The config
     * values are seconds and are multiplied to milliseconds; for example, 10 and 60 give a 10,000
     * ms delay and a 60,000 ms period. A period of 0 makes Timer throw IllegalArgumentException,
     * which initAdsWithResponse catches.
     */
    private void initTimer() {
        if (task != null) {
            return;
        }

        task = new TimerTask() {
            @Override
            public void run() {
                isFinishTimeConfig = true;
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(task, adsResponse.config.timeStartShowPopup * 1000,
                adsResponse.config.offsetTimeShowPopup * 1000);
    }

    /**
     * Cancels the task and the timer and drops the singleton, so ads stop until getInstance and
     * callApi run again.
     */
    public void stopTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        adsUtils = null;
        System.gc();
    }

    /**
     * Notified once, with true, when an interstitial finishes loading after showFullAdsOpenApp
     * found none ready.
     */
    public interface OnCallApiAds {
        void onSuccess(boolean isSuccess);
    }


    /**
     * Receives true when a fresh or cached config is available and false when neither exists.
     */
    public interface OnCallApiAdsVmb {
        void onSuccess(boolean isSuccess);
    }

    /**
     * The body is empty, so every log call discards its message.
     */
    private void log(Object msg) {
    }

    /**
     * onShow reports whether an ad was loaded when a show was attempted; onCloseAds signals that
     * the caller may continue.
     */
    public interface OnListenerAds {
        void onCloseAds();
        void onShow(boolean isShow);
    }
    private void loadAdsNativeExitApp(CoreActivity activity, boolean isResum) {
        adsNativeViewExit = new AdsNativeView(activity);
        adsNativeViewExit.loadAds();
    }

    /**
     * Releases native ads, then stops the timer and drops the singleton.
     */
    public void onDestroy() {
        if (adsNative != null) {
            adsNative.onDestroy();
        }
        stopTimer();
        adsUtils = null;
    }

    /**
     * Returns "" when the context is finishing or missing, no config or list is loaded, or the
     * position is past the end; callers treat "" as "no source here".
     */
    public String getTypeAds(int position) {
        if (checkFinishActivity() || EmptyUtils.isEmpty(adsResponse) || EmptyUtils.isEmpty(adsResponse.ads)
        || adsResponse.ads.size() <= position) {
            return "";
        }
        return adsResponse.getTypeAds(position);
    }

    public AdsNativeView getAdsNativeViewExit() {
        return adsNativeViewExit;
    }

    /**
     * Applies the same guards as getTypeAds, but always for the current posPopup.
     */
    public String getKeyPopup() {
        if (checkFinishActivity() || EmptyUtils.isEmpty(adsResponse) || EmptyUtils.isEmpty(adsResponse.ads)
                || adsResponse.ads.size() <= posPopup) {
            return "";
        }
        return adsResponse.getKeyPopup(posPopup);
    }

    /**
     * A null context counts as finished; any context that is not a CoreActivity counts as not
     * finished.
     */
    private boolean checkFinishActivity() {
        if (context == null) {
            return true;
        }
        if (context instanceof CoreActivity) {
            if (((CoreActivity) context).isFinishing()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
