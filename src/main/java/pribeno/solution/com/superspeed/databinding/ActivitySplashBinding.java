/*
 * Abstract binding for the splash layout. It holds the image view and the loading indicator view.
 * A concrete subclass passes both views to the constructor, so screens can use them directly
 * without looking them up by id.
 */
package pribeno.solution.com.superspeed.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Base binding for R.layout.activity_splash. It exposes the views with ids image and view.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final AVLoadingIndicatorView view;

    /**
     * Both views are stored in final fields, so the references stay fixed for the binding's
     * lifetime. The field count and component are passed on to ViewDataBinding unchanged.
     */
    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , AVLoadingIndicatorView view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.view = view;
    }
}
