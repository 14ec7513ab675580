package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A row of `SimpleClipItemViewBinder`, holding its views' binding. */
class SimpleClipViewHolder(binder: SimpleClipItemViewBinder, @JvmField val binding: ClipItemBinding) :
    RecyclerView.ViewHolder(binding.root)
