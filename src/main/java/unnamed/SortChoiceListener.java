package unnamed;

import android.content.DialogInterface;

/** 2: a sort type picked in the sort dialog is stored (clip_sort_type) and applied to the list. */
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
        fragment.getSettings().setSortType(which);
        dialog.dismiss();
    }
}
