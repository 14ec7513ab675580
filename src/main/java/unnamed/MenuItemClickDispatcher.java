/*
 * Handles the menu clicks of a folder clip list's toolbar. It acts only on the reorder-done item,
 * calling the fragment's applySelectionChange for it, and kind is kept but not read.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** 23: a folder's clip list toolbar menu; Done ends the manual reorder and saves the new order. */
public final class MenuItemClickDispatcher implements Toolbar.OnMenuItemClickListener {
    public final FolderClipsFragment fragment;
    public final byte kind;

    public MenuItemClickDispatcher(FolderClipsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != com.ralrofen.ship.clipboard.R.id.action_reorder_done) {
            // Returning false leaves every other item unhandled, so it can be processed elsewhere.
            return false;
        }
        fragment.applySelectionChange();
        return true;
    }
}
