/*
 * Binding for the layout that MainNewMainActivity inflates. invalidateAll sets one dirty bit and
 * requests a rebind, and executeBindings clears it, because the layout defines no variables or
 * views with ids.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for R.layout.activity_main_new, a layout with no variables and no views with ids.
 */
public class ActivityMainNewBindingImpl extends ViewDataBinding {

    public ActivityMainNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nulls the root tag so that setRootTag can attach this binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty under the lock, then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value for any id and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, and the constructor's invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
