// Stand-in for androidx.databinding:viewbinding's interface, which no registry serves:
// the data binding library's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
