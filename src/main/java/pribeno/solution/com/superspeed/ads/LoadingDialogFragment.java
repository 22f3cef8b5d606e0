/*
 * A dialog fragment whose whole content is the data-bound loading layout.
 */
package pribeno.solution.com.superspeed.ads;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pribeno.solution.com.superspeed.R;

/**
 * The dialog shown while an ad loads.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToParent leaves adding the root view to the dialog fragment. The
        // binding itself is dropped and only its root view is returned.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_loading_dialog, container, false).getRoot();
    }
}
