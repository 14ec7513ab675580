/*
 * Lets a page hand its Toolbar to the hosting activity and read back the ActionBar the activity
 * built from it.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/** An activity that takes a page's toolbar as its action bar (SafeBoxActivity for SafeBoxFragment). */
public interface ToolbarHost {
    void setToolbar(Toolbar toolbar);

    ActionBar getToolbarActionBar();
}
