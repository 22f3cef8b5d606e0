/*
 * When the job runs, it starts RemoveAppService and ChargingAppService, as foreground services
 * from Android O on, then ends the job at once.
 */
package pribeno.solution.com.superspeed.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

/**
 * The scheduled job that starts the two services.
 */
public class RemoveAppJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Intent remove = new Intent(this, RemoveAppService.class);
        Intent charging = new Intent(this, ChargingAppService.class);
        // From Android O, background starts must go through startForegroundService; both services
        // call startForeground in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(remove);
            startForegroundService(charging);
        } else {
            startService(remove);
            startService(charging);
        }
        // false: no work continues on another thread, so the job is done here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false: the job is not rescheduled when stopped.
        return false;
    }
}
