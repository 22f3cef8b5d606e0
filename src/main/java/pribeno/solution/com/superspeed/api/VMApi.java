/*
 * Static entry points for the backend's form-encoded POST calls. Each call builds the Retrofit
 * Service from the current VMClient, runs the request on the io scheduler and delivers the result
 * to a BaseObserver on the Android main thread. Callers therefore never block the UI thread, and
 * they may touch views inside the observer's callbacks.
 */
package pribeno.solution.com.superspeed.api;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import pribeno.solution.com.superspeed.MyApplication;
import pribeno.solution.com.superspeed.api.response.AdsResponse;

/**
 * The backend's calls: each is sent on the io scheduler and answered on the main thread.
 */
public class VMApi {

    interface Service {
        @FormUrlEncoded
        @POST("api/ads")
        Observable<AdsResponse> callApiAds(@Field("device_id") String deviceId, @Field("os_version") String osVersion,
                                           @Field("device_model") String deviceModel, @Field("country") String country,
                                           @Field("requester") String requester);

        @FormUrlEncoded
        @POST("api/token")
        Observable<ResponseBody> registerToken(@Field("token") String token, @Field("device_id") String deviceId,
                                               @Field("os") String os, @Field("device_name") String deviceName,
                                               @Field("country") String country);
    }

    /**
     * A new proxy is made on every call from whatever client VMClient returns. If the base URL
     * property changes, the next request goes to the new server.
     */
    private static Service service() {
        return VMClient.getInstance(MyApplication.getInstance()).retrofit.create(Service.class);
    }

    public static void callApiAds(String deviceId, String osVersion, String deviceModel, String country,
                                  String requester, BaseObserver<AdsResponse> observer) {
        // subscribeOn moves the network work off the caller's thread, and observeOn brings onNext
        // and onError back to the main thread before the observer runs.
        service().callApiAds(deviceId, osVersion, deviceModel, country, requester)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same threading as callApiAds. The raw ResponseBody is handed over without Gson
     * conversion.
     */
    public static void registerToken(String token, String deviceId, String os, String deviceName, String country,
                                     BaseObserver<ResponseBody> observer) {
        service().registerToken(token, deviceId, os, deviceName, country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
