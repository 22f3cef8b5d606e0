/*
 * Reacts to power-connect, power-disconnect and boot broadcasts. On connect it stamps the stored
 * "charging_battery_device" record with the current battery level and start time. On disconnect,
 * if that record's active flag is 1 and the session lasted at least five minutes, it stamps the
 * end time and opens the live-charging screen. Both power paths read and write the same record
 * through ChargingDataBase, so a disconnect relies on an earlier connect having set time_start. On
 * boot it starts the two background services, as foreground services from Android O on.
 */
package pribeno.solution.com.superspeed.boadcast;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ReceiverCallNotAllowedException;
import android.os.BatteryManager;
import android.os.Build;

import jack.com.servicekeep.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import pribeno.solution.com.superspeed.bean.ChargingModel;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.service.ChargingAppService;
import pribeno.solution.com.superspeed.service.RemoveAppJobService;
import pribeno.solution.com.superspeed.service.RemoveAppService;
import pribeno.solution.com.superspeed.ui.charging.LiveChargingMainActivity;

public class PlugInControl extends BroadcastReceiver {
    public PlugInControl() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        System.out.println("PlugInControl + chargingModel.active");
        if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            ChargingDataBase chargingDataBase = new ChargingDataBase(context);
            ChargingModel chargingModel = chargingDataBase.getChargingModel("charging_battery_device");
            if (chargingModel != null) {
                System.out.println("PlugInControl + chargingModel.active" + chargingModel.active);
                if (chargingModel.active == 1) {
                    // 5 * 60 * 1000 is 300000 ms. For example, unplugging four minutes after
                    // plugging in saves nothing and opens no screen.
                    if ((System.currentTimeMillis() - chargingModel.time_start) >= 5 * 60 * 1000) {
                        // The end time is saved only when the battery level can be read, but the
                        // screen below still opens when it cannot.
                        if (getBatteryPercentage(context) != -1) {
                            chargingModel.time_end = System.currentTimeMillis();
                            // Updates the stored row when one with this title exists and otherwise
                            // inserts the model as a new row.
                            if (chargingDataBase.findItemWithTitle("charging_battery_device")) {
                                chargingDataBase.updateChargingModel(chargingModel);
                            } else {
                                chargingDataBase.addChargingModel(chargingModel);
                            }
                        }
                        Intent startMain = new Intent(context, LiveChargingMainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an instance already on top of its task
                        // instead of stacking a second copy. NEW_TASK is needed because a
                        // receiver's context is not an activity.
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startMain);
                    }
                }
            }

        } else if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            // The level is read twice, once here to check it and once to store it. Each call
            // queries the current battery broadcast again.
            if (getBatteryPercentage(context) != -1) {
                ChargingDataBase chargingDataBase = new ChargingDataBase(context);
                ChargingModel chargingModel = chargingDataBase.getChargingModel("charging_battery_device");
                if (chargingModel != null) {
                    chargingModel.percentage_start = getBatteryPercentage(context);
                    chargingModel.time_start = System.currentTimeMillis();
                    System.out.println("PlugInControl + UPDATE" + chargingModel.active);
                    // Only a newly inserted record gets active set to 1. An existing row keeps its
                    // stored active value, so a row with active 0 stays inactive and the
                    // disconnect branch skips it.
                    if (chargingDataBase.findItemWithTitle("charging_battery_device")) {
                        chargingDataBase.updateChargingModel(chargingModel);
                    } else {
                        chargingModel.active = 1;
                        chargingDataBase.addChargingModel(chargingModel);
                    }
                }
            }
        }
        // This check is separate from the power branches. From O on both services are started
        // through startForegroundService, and below O through plain startService.
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startTestForegroundService(context);
            } else {
                startSuperServices(context);
            }
        }
    }

    /**
     * Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
     * intent without subscribing. The method divides level by scale and truncates to a whole
     * percent: level 57 of scale 100 gives 57, and level 2 of scale 3 gives 66.666… and so 66. It
     * returns -1 when the lookup throws.
     */
    public static int getBatteryPercentage(Context context) {
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            return (int) (level / (float) scale * 100);
        } catch (ReceiverCallNotAllowedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Used on boot below O: RemoveAppService starts first, then ChargingAppService.
     */
    private void startSuperServices(Context context) {
        Intent removeAppIntent = new Intent(context, RemoveAppService.class);
        context.startService(removeAppIntent);
        Intent chargingIntent = new Intent(context, ChargingAppService.class);
        context.startService(chargingIntent);
    }

    /**
     * On O through O_MR1 this starts both services in the foreground. From P on it instead
     * schedules RemoveAppJobService as job 112, persisted across reboots and run no sooner than
     * 1000 ms later, and logs whether scheduling succeeded. ChargingAppService is not started on
     * the P path.
     */
    private void startSuperForegroundService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Intent removeAppIntent = new Intent(context, RemoveAppService.class);
            context.startForegroundService(removeAppIntent);
            Intent chargingIntent = new Intent(context, ChargingAppService.class);
            context.startForegroundService(chargingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName serviceComponent = new ComponentName(context.getPackageName(), RemoveAppJobService.class.getName());
            // Scheduling again with id 112 replaces any pending job that has the same id.
            JobInfo jobInfo = new JobInfo.Builder(112, serviceComponent)
                    .setMinimumLatency(1000)
                    .setPersisted(true)
                    .setBackoffCriteria(TimeUnit.MILLISECONDS.toMillis(10000 / 1000L), JobInfo.BACKOFF_POLICY_LINEAR)
                    .build();
            int result = jobScheduler.schedule(jobInfo);
            if (result == JobScheduler.RESULT_SUCCESS) {
                LogUtils.d("startSuperForegroundService", "startJobScheduler ------ success!!!");
            } else {
                LogUtils.d("startSuperForegroundService", "startJobScheduler ------ fail!!!");
            }
        }


    }

    /**
     * The SDK check repeats the caller's guard because startForegroundService exists only from O.
     * The platform expects each service to call startForeground soon after it is started this way.
     */
    private void startTestForegroundService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent removeAppIntent = new Intent(context, RemoveAppService.class);
            context.startForegroundService(removeAppIntent);
            Intent chargingIntent = new Intent(context, ChargingAppService.class);
            context.startForegroundService(chargingIntent);
        }


    }
}
