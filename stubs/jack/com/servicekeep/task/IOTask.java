// Stand-in for the servicekeep library's background task.
package jack.com.servicekeep.task;

public interface IOTask {
    void doInIOThread();
}
