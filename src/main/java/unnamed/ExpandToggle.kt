/*
 * Connects a clip row's text to the row itself. Taps and long presses on the text go to the
 * holder's row handlers. Expand toggling flips the clip's id in the adapter's expandedIds set and
 * redraws that row. A one-shot layout listener rebinds the text once it has a width. Because
 * expanded state is keyed by clip id in the adapter, it survives holder recycling and rebinding.
 */
package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** The show more / show less label: flips the clip in expandedIds and redraws its row. */
class ExpandToggle(
    val adapter: ClipItemAdapter,
    val item: Clip,
    val holder: ClipItemViewHolder
) : () -> Unit {
    override fun invoke() {
        // remove returns false when the id was absent, so this one line either collapses an
        // expanded clip or expands a collapsed one.
        if (!adapter.expandedIds.remove(item.id)) adapter.expandedIds.add(item.id)
        val position = holder.bindingPosition()
        // A position of -1 skips the redraw and leaves only the set changed.
        if (position != -1) adapter.requireAdapter().notifyItemChanged(position)
    }
}

/** A clickable span in [color], without underline. */
class ColoredClickSpan(val color: Int, val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

/** Binds the text again once the content view has its width. */
class LayoutRetryListener(
    val holder: ClipItemViewHolder,
    val adapter: ClipItemAdapter,
    val item: Clip,
    val text: CharSequence,
    val span: LongPressLinkMovement
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first so the listener fires once, even if the rebind below lays the view out
        // again.
        v.removeOnLayoutChangeListener(this)
        val position = holder.bindingPosition()
        val current = if (position == -1) null else adapter.requireAdapter().items.getOrNull(position) as? Clip
        // The rebind runs only while the holder still shows a clip with the same id and the view
        // has a nonzero width. getOrNull and the safe cast turn an out-of-range position or a
        // non-clip item into no match, so a recycled holder keeps its text. The view must be a
        // TextView or the cast throws.
        if (current != null && current.id == item.id && (v as TextView).width > 0) {
            adapter.bindText(holder, item, text, span)
        }
    }
}

/** A tap on the clip text (not on a link) counts as a tap on the row. */
class ClipTextClickListener(
    val adapter: ClipItemAdapter,
    val holder: ClipItemViewHolder,
    val item: Clip
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Passes itemView rather than the text view, so the holder handles it as a tap on the row
        // itself.
        holder.onClick(holder.itemView)
    }
}

/** A long press on the clip text counts as a long press on the row. */
class SpanClickListener(
    val adapter: ClipItemAdapter,
    val holder: ClipItemViewHolder,
    val item: Clip
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = holder.onLongClick(holder.itemView)
}
