package pribeno.solution.com.superspeed.ui.charging;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.CoreActivity;

/**
 * The screen opened when a charging session of five minutes or more ends.
 */
public class LiveChargingMainActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_live_charing);
    }
}
