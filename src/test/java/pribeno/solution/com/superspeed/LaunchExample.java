/*
 * Starts the launcher activity under Robolectric, waits up to about five seconds for it to finish,
 * then starts the activity it asked for. It prints which activity ended up showing.
 */
package pribeno.solution.com.superspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would and prints the screen showing once the splash has left. Not a
 * test: the README's start command runs it, with the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the manifest's launcher entry, so no activity class is named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // At most 100 rounds of 50 ms sleep and 50 ms of looper time; the loop ends as soon as the
        // splash is finishing.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Robolectric records started intents without launching them; null means the splash
        // started nothing, so the splash itself is reported.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity showing = next == null ? splash : start(next);
        System.out.println("Showing " + showing.getClass().getName() + ", reached from "
                + splash.getClass().getSimpleName());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Only the component's class name is used; a class that is not an Activity makes
        // asSubclass throw ClassCastException.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
