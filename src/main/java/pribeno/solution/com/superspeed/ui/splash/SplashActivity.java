/*
 * Shows a splash screen and then opens the main screen by whichever route finishes first. With no
 * network, it opens the main screen after 1.5 seconds. With a network, a repeating timer forces
 * the move after three ticks while the ad API is called. A connected result shows an open-app ad
 * and then a full-screen ad, and either callback opens the main screen. A failed result reads the
 * ad config from preferences, seeding it from the bundled JSON asset when absent, and moves on a
 * second later. Every route cancels the shared timer and task and ends in gotoActivity.
 */
package pribeno.solution.com.superspeed.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.base.BaseSplashActivity;
import pribeno.solution.com.superspeed.databinding.ActivitySplashBinding;
import pribeno.solution.com.superspeed.utils.AssetUtil;
import pribeno.solution.com.superspeed.utils.NetworkUtil;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class SplashActivity extends BaseSplashActivity<ActivitySplashBinding> {

    public static final long TIME_DELAY_SPLASH = 60 * 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * This is the starting value of index, which counts timeout ticks from 0.
     */
    public static final int PAGE_ALARMS = 0;

    /**
     * This is written by the Timer's background thread. Only the timer task reads it.
     */
    private int index;
    public static final String FILE_DS = "data.json";

    /**
     * timerTask and timer are created only on the network path. Every callback that cancels them
     * is reached only from that path, so they are set by then.
     */
    private TimerTask timerTask;

    private Timer timer;
    /**
     * This is assigned on the AsyncTask's background thread in doInBackground.
     */
    private AdsResponse adsResponse;
    private int config = -1;

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void initActivity() {
        mViewBinding.view.setScaleX(1.5f);
        mViewBinding.view.setScaleY(1.5f);
        // The counter resets to 0 so the timeout always needs three fresh ticks.
        index = PAGE_ALARMS;

        // Offline, no ad is attempted. The main screen opens after 1500 ms on the main thread, and
        // the timer is never created.
        if (!NetworkUtil.isNetworkAvailable(this))
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoActivity();
                }
            }, 1500);
        else {
            // Opens the main screen after three one-second ticks if no ad has done so yet
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own thread, so gotoActivity can be entered from
                    // here, off the UI thread.
                    index++;
                    System.out.println("code-xxx" + index);
                    // The first tick comes at 1000 ms and one follows every 1000 ms. That gives
                    // index 1, 2, 3, so the move happens at about 3 s unless an ad path got there
                    // first.
                    if (index >= 3) {
                        timer.cancel();
                        timerTask.cancel();
                        gotoActivity();
                    } else {
                        System.out.println("code-xxx" + index);
                    }
                    System.out.println("code-xxx" + index);
                }
            };

            timer = new Timer();
            // The first tick comes after a 1 s delay, with a 1 s period after that.
            timer.scheduleAtFixedRate(timerTask, 1 * 1000, 1000);
            // connected picks the ad route; otherwise the config fallback runs. The timeout keeps
            // ticking in both cases, so it still opens the main screen if neither route finishes
            // within about three seconds.
            AdsUtils.getInstance().callApi(new AdsUtils.OnCallApiAdsVmb() {
                @Override
                public void onSuccess(boolean connected) {
                    if (connected) {
                        // Showing the ad is posted to the UI thread, because this callback may
                        // arrive on another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AdsUtils.getInstance().showFullAdsOpenApp(
                                        SplashActivity.this,
                                        new AdsUtils.OnCallApiAds() {
                                            @Override
                                            public void onSuccess(boolean isOpenAll) {
                                                AdsUtils.getInstance()
                                                        .showAdsFull(new AdsUtils.OnListenerAds() {
                                                            @Override
                                                            public void onShow(boolean isOpenAll) {
                                                                // onShow and onCloseAds end the splash in the same
                                                                // way. The main screen is started as soon as the
                                                                // full ad is shown, not only when it is closed.
                                                                timer.cancel();
                                                                timerTask.cancel();
                                                                gotoActivity();
                                                            }

                                                            @Override
                                                            public void onCloseAds() {
                                                                timer.cancel();
                                                                timerTask.cancel();
                                                                gotoActivity();
                                                            }
                                                        });
                                            }
                                        });
                            }
                        });
                    } else {
                        // Fallback when the API reports no connection: it reads the locally stored
                        // config off the main thread.
                        new AsyncTask<Void, Void, AdsResponse>() {
                            @Override
                            protected AdsResponse doInBackground(Void... params) {
                                adsResponse = SPUtils.get(SplashActivity.this,
                                        AdsResponse.class.getName(), AdsResponse.class);
                                // If nothing is stored yet, the bundled data.json is parsed and
                                // stored under the same class-name key, so later reads, such as in
                                // ShareApp, find a config.
                                if (adsResponse == null) {
                                    AdsResponse assetResponse = new Gson().fromJson(
                                            AssetUtil.loadJSONFromAsset(SplashActivity.this,
                                                    FILE_DS),
                                            AdsResponse.class);
                                    SPUtils.put(SplashActivity.this,
                                            AdsResponse.class.getName(), assetResponse);
                                }
                                return adsResponse;
                            }

                            @Override
                            protected void onPostExecute(AdsResponse result) {
                                super.onPostExecute(result);
                                // Nothing is posted if the task was cancelled or the activity is
                                // already finishing, for example because the timer opened the main
                                // screen first.
                                if (isCancelled() || isFinishing()) {
                                    return;
                                }
                                // The wait is a further 1000 ms before stopping the timeout and
                                // moving on.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        timerTask.cancel();
                                        gotoActivity();
                                    }
                                }, 1000);
                            }
                        }.execute();
                    }
                }
            });
        }
    }

    /**
     * Reached from the timeout's thread, the ad callbacks and the delayed handlers. It is
     * synchronized, so once finish() has run, isFinishing() turns later calls into no-ops and the
     * main screen is started once.
     */
    private synchronized void gotoActivity() {
        if (!isFinishing()) {
            Intent intent = new Intent(this, MainNewMainActivity.class);
            // The main screen receives KEY_IN_APP_OPEN set to true on every route through here.
            intent.putExtra("KEY_IN_APP_OPEN", true);
            startActivity(intent);
            finish();
            System.gc();
        }
    }
}
