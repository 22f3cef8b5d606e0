/*
 * Sets up the application object: onCreate initialises the ad network, device info, crash
 * reporting, the process manager, the ad helper and the API client, and stores the instance for
 * getInstance. When the base class passes a push token to callApiSendToken, callApi sends it to
 * the backend along with the saved KEY_TOKEN value, the Android ID, the device make and model and
 * the OS release, and writes KEY_TOKEN back once the call succeeds.
 */
package pribeno.solution.com.superspeed;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AudienceNetworkAds;

import io.fabric.sdk.android.Fabric;
import io.reactivex.disposables.Disposable;

import jack.com.servicekeep.app.VMApplication;

import okhttp3.ResponseBody;

import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.api.VMClient;
import pribeno.solution.com.superspeed.manager.ProcessManager;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class MyApplication extends VMApplication {

	/**
	 * Set in onCreate only after ProcessManager.init, so getInstance returns null until onCreate
	 * reaches that assignment.
	 */
	private static MyApplication sInstance;

	public static Application getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		AudienceNetworkAds.initialize(this);
		initInfoDevice(BuildConfig.CODE_APP, BuildConfig.VERSION_NAME);
		Fabric.with(this, new Crashlytics());

		ProcessManager.init(this);
		sInstance = this;
		AdsUtils.getInstance();

		VMClient.getInstance(this);
	}

	@Override
	protected void callApiSendToken(String token) {
		super.callApiSendToken(token);
		callApi(token);
	}

	private void callApi(String valueToken) {
		String token = SPUtils.getString(getApplicationContext(), "KEY_TOKEN");
		String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
		String systemVersion = Build.VERSION.RELEASE;

		// Both the pushed token and the stored KEY_TOKEN must be non-empty, so nothing is sent
		// when either one is missing.
		if (!EmptyUtils.isNotEmpty(valueToken) || !EmptyUtils.isNotEmpty(token)) {
			return;
		}
		// The stored token is sent without the version code in it
		String registeredToken = token == null ? "" : token.replace(String.valueOf(BuildConfig.VERSION_CODE), "");
		VMApi.registerToken(registeredToken, deviceId, systemVersion, deviceName, valueToken, new BaseObserver<ResponseBody>() {
			@Override
			protected void onResponse(ResponseBody response) {
				// Saves the stored token exactly as it was read, with the version code still in
				// it, not the edited value that was sent.
				SPUtils.saveString(MyApplication.this.getApplicationContext(), "KEY_TOKEN", token);
			}

			@Override
			protected void addDisposableManager(Disposable disposable) {
			}

			@Override
			protected void onFailure() {
			}
		});
	}

}
