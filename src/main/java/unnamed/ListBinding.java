/*
 * Lets shared code reach any screen binding's root view, e.g. for messages.
 */
package unnamed;

import android.view.View;

/** A screen's view binding: its root view (androidx ViewBinding). */
public interface ListBinding {
    View getRoot();
}
