package pribeno.solution.com.superspeed.manager;

import android.content.Context;

/**
 * Holds the application context for the app's process tasks.
 */
public class ProcessManager {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
