/*
 * Drives PlugInControl through Robolectric as a battery at 40% is plugged in and unplugged,
 * checking the charging row it keeps in ChargingDataBase, the live-charging screen it opens after
 * a long enough session, and the services it starts at boot. chargeFor runs one whole session: a
 * connect intent, a move of the Robolectric clock, then a disconnect intent, reading the row back
 * after each step. The boot test also checks that ChargingAppService adds a receiver for both
 * power actions while it runs and drops them again on destroy.
 */
package pribeno.solution.com.superspeed.boadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.BatteryManager;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

import pribeno.solution.com.superspeed.bean.ChargingModel;
import pribeno.solution.com.superspeed.databinding.ActivityLiveCharingBindingImpl;
import pribeno.solution.com.superspeed.db.ChargingDataBase;
import pribeno.solution.com.superspeed.service.ChargingAppService;
import pribeno.solution.com.superspeed.service.RemoveAppService;
import pribeno.solution.com.superspeed.ui.charging.LiveChargingMainActivity;

/** The receiver's code reads the Robolectric clock, so that a test can move it on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pribeno.solution.com.superspeed.boadcast")
public class PlugInControlTest {

    /**
     * Key of the one database row that the receiver writes and chargeFor reads back.
     */
    private static final String ROW = "charging_battery_device";

    private Application app;

    /**
     * A sticky ACTION_BATTERY_CHANGED with level 40 of scale 100 lets the receiver read the
     * battery state without a real battery, which is why every session starts at percentage_start
     * 40.
     */
    @Before
    public void batteryAt40() {
        app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * Reads the row through a new ChargingDataBase after each intent, so the checks see what was
     * written and not a cached object.
     */
    private ChargingModel chargeFor(Duration duration) {
        new PlugInControl().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        ChargingModel started = new ChargingDataBase(app).getChargingModel(ROW);
        assertEquals(1, started.active);
        assertEquals(40, started.percentage_start);
        // The receiver reads the Robolectric clock, so time_end minus time_start comes out equal
        // to this duration.
        ShadowSystemClock.advanceBy(duration);
        new PlugInControl().onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        return new ChargingDataBase(app).getChargingModel(ROW);
    }

    @Test
    public void sessionOfFiveMinutesStoresItsEndAndOpensTheLiveChargingScreen() {
        ChargingModel ended = chargeFor(Duration.ofMinutes(5));
        // Five minutes is 5 * 60 * 1000 = 300000 ms, exactly the clock advance in chargeFor.
        assertEquals(5 * 60 * 1000, ended.time_end - ended.time_start);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveChargingMainActivity.class.getName(), started.getComponent().getClassName());
        LiveChargingMainActivity screen = Robolectric.buildActivity(LiveChargingMainActivity.class, started).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivityLiveCharingBindingImpl);
    }

    /**
     * With the five-minute test, this puts the cut-off for storing an end above four minutes and
     * at or below five.
     */
    @Test
    public void shorterSessionStoresNoEndAndOpensNothing() {
        assertEquals(0, chargeFor(Duration.ofMinutes(4)).time_end);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootStartsBothServicesInTheForeground() {
        new PlugInControl().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Services come off the queue in start order, so RemoveAppService has to be started before
        // ChargingAppService.
        assertEquals(RemoveAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ChargingAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        assertNotNull(shadowOf(Robolectric.buildService(RemoveAppService.class).create().get()).getLastForegroundNotification());
        // Baseline taken before the service exists, so the next checks count only the
        // registrations the service itself makes and removes.
        int manifestReceivers = powerReceivers();
        Service charging = Robolectric.buildService(ChargingAppService.class).create().get();
        assertNotNull(shadowOf(charging).getLastForegroundNotification());
        // One registration with both actions in its filter, or two with one action each, both add
        // 2.
        assertEquals(manifestReceivers + 2, powerReceivers());
        charging.onDestroy();
        assertEquals(manifestReceivers, powerReceivers());
    }

    /** Counts the PlugInControl registrations for each of the two power actions. */
    private int powerReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof PlugInControl) {
                // A registration whose filter holds both actions counts twice.
                count += (wrapper.intentFilter.hasAction(Intent.ACTION_POWER_CONNECTED) ? 1 : 0)
                        + (wrapper.intentFilter.hasAction(Intent.ACTION_POWER_DISCONNECTED) ? 1 : 0);
            }
        }
        return count;
    }
}
