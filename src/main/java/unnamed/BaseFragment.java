/*
 * androidx's view callbacks are final here and forward to overloads with swapped parameters. The
 * default view overload returns null, so a subclass that does not override it has no view. The
 * class also serves ItemShareHost's binding and image share helper.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's list screens. Subclasses build their view in onCreateView(inflater, container)
 * and set it up in onViewCreated(savedInstanceState, view); the androidx callbacks lead there.
 */
public abstract class BaseFragment extends Fragment implements ItemShareHost {
    private ImageShareHelper imageShareHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(savedInstanceState, view);
    }

    public void onViewCreated(Bundle savedInstanceState, View view) {
    }

    /** The binding of this screen's view, for messages (snackbars) about it. */
    @Override
    public ListBinding getParentBinding() {
        // requireView throws outside the view's lifetime. The lambda keeps the root it saw at this
        // call.
        View root = requireView();
        return () -> root;
    }

    @Override
    public ImageShareHelper getImageShareHelper() {
        // The helper is built on first use with the application context; requireContext throws if
        // the fragment is detached at that moment. Later calls reuse the same helper.
        if (imageShareHelper == null) {
            imageShareHelper = new ImageShareHelper(requireContext().getApplicationContext());
        }
        return imageShareHelper;
    }
}
