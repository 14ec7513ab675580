/*
 * One class backs several row callbacks of a list screen. The one-argument invoke is split by
 * kind, and the two-argument invoke handles drags. Every adapter change copies the current items
 * into a new list, changes the copy, sets it back and then sends the matching notify call. This
 * keeps the adapter's list and its notifications in step.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Row actions of a ClipListFragment. 2: a tapped clip is copied (launchCopyClip). 3: a drag moved a
 * row (from, to): the order is swapped in the list. 0: a row was swiped away (position): the clip
 * goes to the trash, and the message's undo brings it back. 1: a row was let go (holder): its drag offset is cleared.
 */
public final class ClipListAction implements Callback3, Function2<Object, Object, Object> {
    public final ClipListFragment fragment;
    public final byte kind;

    public ClipListAction(ClipListFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ClipListFragment f = this.fragment;
        switch (kind) {
            case 2:
                ClipListFragment.launchCopyClip(f, (Clip) argument, new StaticCallback((byte) 26));
                return Unit.INSTANCE;
            case 0: {
                int position = (Integer) argument;
                MultiTypeAdapter adapter = f.getAdapter();
                // getOrNull tolerates a stale position; when the position holds no Clip, nothing
                // changes.
                Object item = ListUtils.getOrNull(position, adapter.getItems());
                if (item instanceof Clip) {
                    Clip clip = (Clip) item;
                    // The row is dropped from a copy before setItems, so notifyItemRemoved
                    // describes exactly this change.
                    List items = new ArrayList(adapter.getItems());
                    items.remove(position);
                    adapter.setItems(items);
                    adapter.notifyItemRemoved(position);
                    ClipViewModel viewModel = (ClipViewModel) f.clipViewModel.getValue();
                    // The move runs on AppDispatchers.SCOPE rather than a scope of the fragment.
                    Coroutines.launch(AppDispatchers.SCOPE, null, null, new TrashClipBlock(viewModel, clip), 3);
                    // As ItemActionSuspendLambda's delete: a message with an undo that restores the clip.
                    com.google.android.material.snackbar.Snackbar.make(f.getParentBinding().getRoot(), com.ralrofen.ship.clipboard.R.string.deleted, 0)
                            .setAction(com.ralrofen.ship.clipboard.R.string.undo, v -> Coroutines.launch(AppDispatchers.SCOPE, null, null, new TrashClipBlock(viewModel, clip, true), 3))
                            .show();
                    AnalyticsLogger.logDelete(SwipeAction.ItemSwiped);
                    // The fragment is told last, after the row is gone and the trash move has been
                    // launched.
                    f.onItemRemoved(clip);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 2 and 0 lands here: the argument is a ViewHolder whose
                // leftover swipe offset is reset to zero.
                View itemView = ((RecyclerView.ViewHolder) argument).itemView;
                itemView.setTranslationX(0f);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object invoke(Object from, Object to) {
        int fromPosition = (Integer) from;
        int toPosition = (Integer) to;
        MultiTypeAdapter adapter = fragment.getAdapter();
        List items = new ArrayList(adapter.getItems());
        // Out-of-range positions return false and leave the list as it is; for example, 3 to 5 in
        // a four-item list fails.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
            return false;
        }
        // A swap, not a move: from 0 to 2 on A, B, C gives C, B, A, so only neighbouring positions
        // behave like a single-step move.
        Collections.swap(items, fromPosition, toPosition);
        adapter.setItems(items);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
