// Stand-in for the Fabric kit loader of the crash-report service: it only logs the kits it is
// given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "crash reporting stand-in, " + kits.length + " kit(s) for " + context.getPackageName());
    }
}
