/*
 * Keeps a PlugInControl receiver registered for power connect and disconnect broadcasts from
 * onCreate to onDestroy. The service runs in the foreground with notification id 1. Its static
 * helper also puts RemoveAppService in the foreground, under id 2. onBind returns null, so the
 * service can be started but not bound.
 */
package pribeno.solution.com.superspeed.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.boadcast.PlugInControl;

/**
 * Keeps PlugInControl registered for the power broadcasts while it runs: from Android O the
 * manifest receiver no longer gets them.
 */
public class ChargingAppService extends Service {

    private static final String CHANNEL_ID = "superspeed_service";

    /**
     * One instance per service, so onDestroy unregisters the same object that onCreate registered;
     * unregistering any other instance throws IllegalArgumentException.
     */
    private final PlugInControl plugInControl = new PlugInControl();

    @Override
    public void onCreate() {
        super.onCreate();
        // Called first in onCreate, because a service started by startForegroundService must call
        // startForeground promptly.
        showForegroundNotification(this, 1);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(plugInControl, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(plugInControl);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Puts the service in the foreground, which a service started with startForegroundService must
     * do at once.
     */
    static void showForegroundNotification(Service service, int id) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
            // Creating the channel again on each call is harmless, since an existing channel with
            // this id is kept.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            // Before Android O the builder takes no channel.
            builder = new Notification.Builder(service);
        }
        // Both the title and the notification channel come from the app name string.
        service.startForeground(id, builder.setContentTitle(service.getString(R.string.app_name))
                .setSmallIcon(android.R.drawable.ic_lock_idle_charging)
                .build());
    }
}
