package pribeno.solution.com.superspeed.base;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the app's screens.
 */
public class CoreActivity extends FragmentActivity {
}
