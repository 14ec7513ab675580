/*
 * Handles a long press by launching the fragment's activity-result launcher with a fresh request
 * from ImagePickRequests.create.
 */
package unnamed;

import android.view.View;

/** A long press on the add button starts a new image clip (the image picker). */
public final class LongClickListener implements View.OnLongClickListener {
    public final ClipFlowFragment fragment;

    public LongClickListener(ClipFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.launcher.launch(ImagePickRequests.create());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
