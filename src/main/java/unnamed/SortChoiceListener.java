/*
 * Handles a pick in the sort dialog, where which is the chosen row index. That index becomes the
 * stored and current sort type, the list is flagged for a refresh, and the settings apply the new
 * sort. refreshIfPending runs right away only when the adapter's items already pass the
 * manual-order check. Otherwise the flag waits for the reload.
 */
package unnamed;

import android.content.DialogInterface;

/** 2: a sort type picked in the sort dialog is stored (clip_sort_type) and applied to the list; manual sort starts drag mode. */
public final class SortChoiceListener implements DialogInterface.OnClickListener {
    public final ClipListFragment fragment;
    public final byte kind;

    public SortChoiceListener(ClipListFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0x18: the "default" file (which getInt reads), applied.
        SharedPrefsHelper.putValue(fragment.requireContext(), "clip_sort_type", which, 24);
        fragment.sortType = which;
        // Under manual sort the list enters drag mode once it shows that order (refreshIfPending): when the
        // new order is another, after it has loaded; when the list already stands in it, now.
        fragment.pendingRefresh = true;
        fragment.getSettings().setSortType(which);
        if (inManualOrder(fragment.getAdapter().getItems())) {
            fragment.refreshIfPending();
        }
        dialog.dismiss();
    }

    /** Whether the clips stand in the manual order: priority, then sort index, then the newest first. */
    private static boolean inManualOrder(java.util.List<?> items) {
        Clip previous = null;
        for (Object item : items) {
            // Non-Clip items are skipped and do not reset previous.
            if (!(item instanceof Clip)) {
                continue;
            }
            Clip clip = (Clip) item;
            // For example, priorities 1 then 0 break the order. With equal priority, sort index 3
            // then 2 breaks it. With both equal, an older clip before a newer one breaks it.
            if (previous != null && (previous.getPriority() > clip.getPriority()
                    || previous.getPriority() == clip.getPriority() && (previous.getSortIndex() > clip.getSortIndex()
                    || previous.getSortIndex() == clip.getSortIndex() && previous.getTimestamp() < clip.getTimestamp()))) {
                return false;
            }
            previous = clip;
        }
        // An empty list or a single clip counts as ordered.
        return true;
    }
}
