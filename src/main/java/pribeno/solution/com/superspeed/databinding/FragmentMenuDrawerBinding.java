/*
 * Abstract binding type for the menu-drawer layout that exposes its RecyclerView as listMenu. The
 * inflate overloads fill in the default DataBindingComponent when none is given and delegate to
 * DataBindingUtil with R.layout.fragment_menu_drawer. The bind overloads wrap a view of that
 * layout that is already inflated. The concrete subclass hands the views in through the protected
 * constructor.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pribeno.solution.com.superspeed.R;

public abstract class FragmentMenuDrawerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listMenu;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and
     * FragmentMenuDrawerBindingImpl passes 0.
     */
    protected FragmentMenuDrawerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listMenu = listMenu;
    }
    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMenuDrawerBinding)DataBindingUtil.<FragmentMenuDrawerBinding>inflate(inflater, R.layout.fragment_menu_drawer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the inflated root is never attached, and its layout attributes have no
        // parent to build LayoutParams from.
        return (FragmentMenuDrawerBinding)DataBindingUtil.<FragmentMenuDrawerBinding>inflate(inflater, R.layout.fragment_menu_drawer, null, false, bindingComponent);
    }
    public static FragmentMenuDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMenuDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding to build for the view, so the view
        // should be the root of a fragment_menu_drawer layout.
        return (FragmentMenuDrawerBinding)bind(bindingComponent, view, R.layout.fragment_menu_drawer);
    }
}
