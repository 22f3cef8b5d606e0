// Stand-in for the servicekeep keep-alive library's Application, which no registry serves.
package jack.com.servicekeep.app;

import android.app.Application;

import java.util.Locale;

import io.realm.Realm;
import jack.com.servicekeep.model.InfoDevice;
import jack.com.servicekeep.utils.LogUtils;

public class VMApplication extends Application {

    private static final String TAG = "VMApplication";

    /**
     * Stores the one InfoDevice record, with the country of the device locale.
     */
    protected void initInfoDevice(String codeApp, String versionName) {
        LogUtils.d(TAG, "initInfoDevice app " + codeApp + " version " + versionName);
        final InfoDevice infoDevice = new InfoDevice();
        infoDevice.country = Locale.getDefault().getCountry();
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(InfoDevice.class);
                realm.copyToRealm(infoDevice);
            }
        });
    }

    /**
     * Called by the library when it has a push token.
     */
    protected void callApiSendToken(String token) {
        LogUtils.d(TAG, "push token " + token);
    }
}
