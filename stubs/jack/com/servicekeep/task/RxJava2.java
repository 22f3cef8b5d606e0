// Stand-in for the servicekeep library's task runner: runs a task on RxJava's io scheduler.
package jack.com.servicekeep.task;

import io.reactivex.schedulers.Schedulers;

public class RxJava2 {
    public static void execute(final IOTask task) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                task.doInIOThread();
            }
        });
    }
}
