/*
 * Adapts ItemTouchHelper's callback to function objects supplied by the list that owns the rows,
 * so the helper's questions and events go straight to that owner. Each query function must return
 * Boolean.TRUE to mean yes, and any other value, including Unit or null, means no. During a drag
 * the helper asks getMovementFlags, calls onMove for each step and onMoved after each accepted
 * one. onSelectedChanged reports the drag start, and clearView ends the gesture by running
 * onCleared and then onDragEnded.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Drag (reorder) and swipe (to trash) of clip rows. dragFlags 3 is up and down, swipeFlags 4 is
 * start (left). Moves go to onMove(from, to); a swiped row's position to onSwiped.
 */
public final class ClipTouchCallback extends ItemTouchHelper.Callback {
    public final int dragFlags;
    public final int swipeFlags;
    public final Function2 onMove;
    public final Function1 canDrag;
    public final Function0 onMoved;
    public final Function1 onSwiped;
    public final Function0 longPressDrag;
    public final Function0 swipeEnabled;
    public final Function1 onCleared;
    public final Function1 onDragStarted;
    public final Function1 onDragEnded;

    public ClipTouchCallback(int dragFlags, int swipeFlags, Function2 onMove, Function1 canDrag, Function0 onMoved,
                             Function1 onSwiped, Function0 longPressDrag, Function0 swipeEnabled, Function1 onCleared,
                             Function1 onDragStarted, Function1 onDragEnded) {
        this.dragFlags = dragFlags;
        this.swipeFlags = swipeFlags;
        this.onMove = onMove;
        this.canDrag = canDrag;
        this.onMoved = onMoved;
        this.onSwiped = onSwiped;
        this.longPressDrag = longPressDrag;
        this.swipeEnabled = swipeEnabled;
        this.onCleared = onCleared;
        this.onDragStarted = onDragStarted;
        this.onDragEnded = onDragEnded;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A row that fails canDrag gets no flags at all, so it can be neither dragged nor swiped.
        if (!Boolean.TRUE.equals(canDrag.invoke(viewHolder))) {
            return 0;
        }
        // Every row that passes gets the same dragFlags and swipeFlags.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Binding-adapter positions can be NO_POSITION (-1) for a row being removed, and onMove
        // receives them as they are. The helper keeps the dragged row moved only when this returns
        // true.
        boolean moved = Boolean.TRUE.equals(onMove.invoke(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition()));
        if (moved) {
            // Runs only after an accepted move, so a refused step triggers no follow-up.
            onMoved.invoke();
        }
        return moved;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the position is passed on, not the swipe direction.
        onSwiped.invoke(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The helper asks when a long press happens, so a changed answer takes effect on the next
        // press.
        return Boolean.TRUE.equals(longPressDrag.invoke());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // The helper asks before each swipe, so changing the function's answer turns swiping on or
        // off without rebuilding the helper.
        return Boolean.TRUE.equals(swipeEnabled.invoke());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The helper also calls this with a null holder when a gesture ends, and for swipes; only
        // a non-null holder starting a drag is reported.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            onDragStarted.invoke(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super restores the row's default look before the callbacks run, and onCleared always
        // runs before onDragEnded.
        super.clearView(recyclerView, viewHolder);
        onCleared.invoke(viewHolder);
        onDragEnded.invoke(viewHolder);
    }
}
