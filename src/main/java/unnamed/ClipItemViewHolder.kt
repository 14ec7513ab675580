/*
 * Holds one clip row and acts as its click and long-click listener. Every handler first resolves
 * the clip from the adapter's current items by position, so a holder does not act on a clip that
 * has since moved or left.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A clip row. A tap on the row or on its copy icon hands the clip to the adapter's host (the copy
 * action), or in selection mode toggles the clip through the item callbacks. A long press goes to
 * the adapter's long-press callback.
 */
class ClipItemViewHolder(
    val adapter: ClipItemAdapter,
    val binding: ItemClipBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

    init {
        // The copy icon shares the row's click handler, so tapping either one does the same thing.
        binding.root.setOnClickListener(this)
        binding.copy.setOnClickListener(this)
        binding.root.setOnLongClickListener(this)
    }

    fun bindingPosition(): Int = bindingAdapterPosition

    /** The clip this holder shows now, or null once it left the list. */
    fun currentClip(): Clip? {
        val position = bindingPosition()
        // NO_POSITION means the row was removed or the list is mid-update; returning null makes
        // both handlers do nothing.
        if (position == RecyclerView.NO_POSITION) return null
        // getOrNull and the safe cast give null for a position past the end or for an item that is
        // not a Clip.
        return adapter.requireAdapter().items.getOrNull(position) as? Clip
    }

    override fun onClick(view: View) {
        val clip = currentClip() ?: return
        if (adapter.isSelectionMode()) {
            adapter.itemCallbacks.onItemClick(this, clip)
            return
        }
        // The copy icon carries the clip while the "done" mark shows in its place (ClickDispatcher case 12).
        ClickDispatcher(adapter, this, 12).onClick(view)
        // After 600 ms the done mark hides and the copy icon shows again; the action is posted on
        // the view, so it runs on the main thread.
        binding.copy.postDelayed({
            binding.done.visibility = View.GONE
            binding.copy.visibility = View.VISIBLE
        }, 600)
        adapter.host.invoke(clip)
    }

    override fun onLongClick(view: View): Boolean {
        val clip = currentClip() ?: return false
        adapter.callbacks.invoke(view, this, clip)
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
