// Stand-in for the servicekeep library's logger.
package jack.com.servicekeep.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
