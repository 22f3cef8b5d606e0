package pribeno.solution.com.superspeed.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * A screen that shows its layout through data binding, then sets itself up in initActivity.
 */
public abstract class BaseSplashActivity<T extends ViewDataBinding> extends CoreActivity {

    protected T mViewBinding;

    protected abstract int getLayoutId();

    protected abstract void initActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initActivity();
    }
}
