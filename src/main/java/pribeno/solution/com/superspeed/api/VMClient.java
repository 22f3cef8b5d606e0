/*
 * Holds one Retrofit instance configured with Gson conversion and RxJava2 call adapters.
 * getInstance rebuilds it whenever the effective base URL differs from the one it was built with.
 */
package pribeno.solution.com.superspeed.api;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import pribeno.solution.com.superspeed.BuildConfig;

/**
 * The Retrofit client of the backend at BuildConfig.BASE_URL; the system property
 * superspeed.base_url, when set, points it at another server.
 */
public class VMClient {

    /**
     * Shared by all callers. The synchronized getInstance is the only writer.
     */
    private static VMClient sInstance;

    private final String baseUrl;

    final Retrofit retrofit;

    private VMClient(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized VMClient getInstance(Context context) {
        // The system property takes priority. For example, setting superspeed.base_url to another
        // server replaces BuildConfig.BASE_URL on the next call.
        String baseUrl = System.getProperty("superspeed.base_url", BuildConfig.BASE_URL);
        // An unchanged URL reuses the existing client. A different URL replaces it, so later calls
        // use the new server.
        if (sInstance == null || !sInstance.baseUrl.equals(baseUrl)) {
            sInstance = new VMClient(baseUrl);
        }
        return sInstance;
    }
}
