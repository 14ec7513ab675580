/*
 * A hand-written view binding. inflate builds the page's layout without attaching it to a parent
 * and looks up the toolbar and the list once, so later access needs no findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralrofen.ship.clipboard.R;

/** The views of the safe box page (fragment_safe_box): its toolbar and clip list. */
public final class SafeBoxBinding implements ListBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from inflate. Each lookup assumes the layout has a view with
     * that id; if one is missing, the field is null.
     */
    private SafeBoxBinding(CoordinatorLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static SafeBoxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so attaching the root is left to the caller. The cast requires
        // the layout's root element to be a CoordinatorLayout.
        return new SafeBoxBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_safe_box, parent, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
