/*
 * Runs the contextual action mode for multi-selection. onCreateActionMode inflates the
 * multi-select menu and shows every item as an action, onActionItemClicked routes each known item
 * id to its callback, and onDestroyActionMode calls onDestroy. Select-all is a toggle kept in
 * allSelected: it flips the item's icon and the mode title and leaves the mode open, while every
 * other click finishes the mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ralrofen.ship.clipboard.R;

public final class MultiSelectActionCallback implements ActionMode.Callback {
    /**
     * Toggle state for the select-all item. It is true after an odd number of select-all clicks
     * since the last onCreateActionMode.
     */
    public boolean allSelected;
    public final NoArgCallback onCopy;
    public final NoArgCallback onDelete;
    public final NoArgCallback onShare;
    public final NoArgCallback onTags;
    public final NoArgCallback onMerge;
    public final NoArgCallback onDeselectAll;
    public final NoArgCallback onDestroy;
    public final NoArgCallback onMoveTo;

    public final NoArgCallback onSelectAll;

    /**
     * Parameter order differs from field order: callers pass onDestroy first and onDeselectAll
     * last.
     */
    public MultiSelectActionCallback(
            NoArgCallback onDestroy,
            NoArgCallback onCopy,
            NoArgCallback onDelete,
            NoArgCallback onShare,
            NoArgCallback onMoveTo,
            NoArgCallback onTags,
            NoArgCallback onMerge,
            NoArgCallback onSelectAll,
            NoArgCallback onDeselectAll
    ) {
        this.onDestroy = onDestroy;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onMoveTo = onMoveTo;
        this.onTags = onTags;
        this.onMerge = onMerge;
        this.onSelectAll = onSelectAll;
        this.onDeselectAll = onDeselectAll;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        String str = null;
        // A null item gives a null id. A null id, or any id not listed, matches no branch, so the
        // click skips every callback and only finishes the mode.
        Integer num = menuItem != null ? menuItem.getItemId() : null;
        if (num != null && num.intValue() == R.id.action_multiple_selection_copy) {
            this.onCopy.invoke();
        } else if (num == null || num.intValue() != R.id.action_multiple_selection_delete) {
            if (num == null || num.intValue() != R.id.action_multiple_selection_share) {
                if (num == null || num.intValue() != R.id.action_multiple_selection_move_to) {
                    if (num == null || num.intValue() != R.id.action_multiple_selection_tags) {
                        if (num == null || num.intValue() != R.id.action_multiple_selection_merge) {
                            if (num != null && num.intValue() == R.id.action_multiple_selection_select_all) {
                                // Flipping first means the first click (false to true) shows the
                                // deselect icon and title and calls onSelectAll; the next click
                                // reverses this and calls onDeselectAll.
                                boolean allSelected = !this.allSelected;
                                this.allSelected = allSelected;

                                if (this.allSelected) {
                                    if (menuItem != null) {
                                        menuItem.setIcon(R.drawable.ic_deselect);
                                    }
                                    if (actionMode != null) {
                                        View actionView = menuItem != null ? menuItem.getActionView() : null;
                                        // Title text is read through the action view's context;
                                        // with no action view the title is set to null.
                                        actionMode.setTitle(actionView != null && actionView.getContext() != null ? actionView.getContext().getString(R.string.deselect) : null);
                                    }
                                    this.onSelectAll.invoke();
                                } else {
                                    if (menuItem != null) {
                                        menuItem.setIcon(R.drawable.ic_select_all);
                                    }
                                    if (actionMode != null) {
                                        View actionView = menuItem != null ? menuItem.getActionView() : null;
                                        actionMode.setTitle(actionView != null && actionView.getContext() != null ? actionView.getContext().getString(R.string.select_all) : null);
                                    }
                                    this.onDeselectAll.invoke();
                                }
                                // Returning here skips actionMode.finish, so the mode stays open
                                // after a toggle.
                                return false;
                            }
                        } else {
                            this.onMerge.invoke();
                        }
                    } else {
                        this.onTags.invoke();
                    }
                } else {
                    this.onMoveTo.invoke();
                }
            } else {
                this.onShare.invoke();
            }
        } else {
            this.onDelete.invoke();
        }
        // Every other outcome finishes the mode, which makes the platform call onDestroyActionMode
        // and so onDestroy. true is returned whether or not a mode was given.
        if (actionMode != null) {
            actionMode.finish();
            return true;
        }
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Resetting here makes the first select-all click in each new mode a select.
        this.allSelected = false;
        MenuInflater menuInflater = actionMode != null ? actionMode.getMenuInflater() : null;
        if (menuInflater != null) {
            menuInflater.inflate(R.menu.menu_multiple_select, menu);
        }

        int size = menu != null ? menu.size() : 0;
        for (int i = 0; i < size; i++) {
            MenuItem item = menu != null ? menu.getItem(i) : null;
            if (item != null) {
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so every inflated item appears as an action
                // button.
                item.setShowAsAction(2);
            }
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        this.onDestroy.invoke();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the platform the menu was not changed.
        return false;
    }
}
