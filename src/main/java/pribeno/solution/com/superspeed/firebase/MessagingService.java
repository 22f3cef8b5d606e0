/*
 * Uploads this device's messaging token to the backend when the token is new. onNewToken compares
 * the token, with the app's version code appended, against the value saved in preferences. It
 * calls the API only when nothing is saved or the two differ, so a new version code also triggers
 * an upload. callApi reads a stored InfoDevice from Realm for its country and sends the token,
 * Android ID, OS release and manufacturer plus model. Only a successful response saves the
 * suffixed token, and incoming messages are ignored.
 */
package pribeno.solution.com.superspeed.firebase;

import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import jack.com.servicekeep.model.InfoDevice;

import okhttp3.ResponseBody;

import pribeno.solution.com.superspeed.BuildConfig;
import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Detached copy of the first stored InfoDevice. If a later call finds no record, the copy from
     * an earlier call is kept.
     */
    private InfoDevice infoDevice = null;

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(final String token) {
        System.out.println("sendRegistrationToServer");
        // The saved value is the token with VERSION_CODE appended, as onResponse writes it. Both
        // places must append the same suffix, or every token is sent again.
        String savedToken = SPUtils.getString(getApplicationContext(), "KEY_TOKEN");
        // An empty saved value means no upload has succeeded yet. Otherwise, token "abc" at
        // version code 12 is compared with "abc12".
        if (EmptyUtils.isEmpty(savedToken)) {
            callApi(token);
        } else {
            if (!(token + BuildConfig.VERSION_CODE).equals(savedToken)) {
                callApi(token);
            }
        }
    }

    private void callApi(final String token) {
        Realm realm = Realm.getDefaultInstance();
        InfoDevice loadObjectInfo = realm.where(InfoDevice.class).findFirst();
        if (loadObjectInfo != null) {
            // copyFromRealm gives an unmanaged object that stays readable after the realm is
            // closed below.
            infoDevice = realm.copyFromRealm(loadObjectInfo);
        }
        // The request starts inside a write transaction, where the country is read before
        // realm.close runs. A RealmPrimaryKeyConstraintException is caught inside execute, so the
        // transaction still completes.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
                    String os = Build.VERSION.RELEASE;
                    // The country falls back to an empty string when no InfoDevice is stored or
                    // its country is empty.
                    VMApi.registerToken(token, android_id, os, deviceName, infoDevice != null && !EmptyUtils.isEmpty(infoDevice.country) ? infoDevice.country : "", new BaseObserver<ResponseBody>() {

                        @Override
                        protected void onResponse(ResponseBody body) {
                            // Saving happens only on success. After a failure the saved value
                            // stays the same, and the next comparison again sees a difference and
                            // retries.
                            String savedToken = token + BuildConfig.VERSION_CODE;
                            SPUtils.saveString(getApplicationContext(), "KEY_TOKEN", savedToken);
                        }

                        @Override
                        protected void onFailure() {
                        }

                        @Override
                        protected void addDisposableManager(Disposable disposable) {

                        }
                    });
                } catch (RealmPrimaryKeyConstraintException ignored) {

                }
            }
        });
        realm.close();
    }

    /**
     * Received messages trigger no action.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
