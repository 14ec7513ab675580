/*
 * Routes a clip list's row events back to its fragment. A tap toggles the clip in the list
 * controller's selected map. A long press opens the row menu unless selection mode is on, and the
 * one-argument call answers the drag check. The kind byte is fixed at construction and only the
 * one-argument invoke reads it. Every path goes through fragment.getListController(), so the
 * fragment must have its controller before any row event arrives.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * List callbacks of a ClipListFragment. 2: a tap in selection mode selects or unselects the clip.
 * 3: a long press on a row opens its context menu (ClipMenuHost: MultiTypeWrapper's menu case 18). 4: whether a row may be
 * dragged (clip rows only). 0 and 1: a drag started or ended (holder); nothing to keep.
 */
public final class ClipListCallback implements ClipEventCallback, ComposeFunction3, Function1<Object, Object> {
    public final ClipListFragment fragment;
    public final byte kind;

    public ClipListCallback(ClipListFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(ClipItemViewHolder holder, Clip clip) {
        ClipItemAdapter controller = fragment.getListController();
        int position = holder.bindingPosition();
        // Selection is keyed by clip id, so a clip already in the map is unselected, and only its
        // own row (a range of one at the holder's position) is rebound to drop its mark.
        if (controller.getSelectedItems().containsKey(clip.getId())) {
            controller.getSelectedItems().remove(clip.getId());
            controller.requireAdapter().notifyItemRangeChanged(position, 1, null);
        } else if (fragment.isItemSelectable(clip)) {
            controller.addSelection(position, clip);
        }
    }

    @Override
    public Object invoke(Object view, Object holder, Object clip) {
        Clip item = (Clip) clip;
        // In selection mode a long press opens no menu, but the fragment is told of the item
        // either way.
        if (fragment.getListController().getSelectionMode() != SelectionMode.SELECTION && fragment.isItemSelectable(item)) {
            ClipMenuHost.show(fragment, item, ((ClipItemViewHolder) holder).bindingPosition(), (View) view);
        }
        fragment.onItemChanged(item);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object holder) {
        // Any kind but 4 returns Unit, and ClipTouchCallback's Boolean.TRUE check reads that as
        // no.
        if (kind == 4) {
            return holder instanceof ClipItemViewHolder;
        }
        return Unit.INSTANCE;
    }
}
