/*
 * Forwards to ViewBindings.findChildViewById and keeps its generic return type, so callers need no
 * cast.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById (viewbinding) under the name generated bindings call it by. */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
