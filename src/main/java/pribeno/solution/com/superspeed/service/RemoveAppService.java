/*
 * Runs as a foreground service with notification id 2 and does nothing else. It cannot be bound.
 */
package pribeno.solution.com.superspeed.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's second keep-alive service, started on boot.
 */
public class RemoveAppService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Id 2 keeps its notification apart from ChargingAppService's id 1.
        ChargingAppService.showForegroundNotification(this, 2);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
