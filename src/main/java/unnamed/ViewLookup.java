/*
 * Searches the direct children of a root, and their subtrees, for an id, and returns the first
 * match in child order.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id below a root, as view binding does (androidx ViewBindings.findChildViewById). */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View find(View rootView, int id) {
        return findChild(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        // A plain View has no children, so the result is null. The root's own id is never matched,
        // only ids below it.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
