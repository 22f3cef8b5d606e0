/*
 * Shows the main screen by inflating R.layout.activity_main_new through data binding after the
 * base activity has been created.
 */
package pribeno.solution.com.superspeed.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.CoreActivity;

/**
 * The main screen, opened by the splash with KEY_IN_APP_OPEN.
 */
public class MainNewMainActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is not kept, so this screen reads or changes nothing through it.
        DataBindingUtil.setContentView(this, R.layout.activity_main_new);
    }
}
