package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * MultiType's ItemViewBinder as R8 merged it (its kind and flag pick the merged class; nothing here reads
 * them): an [ItemDelegate] that makes and binds the rows of one item type.
 */
abstract class ItemViewBinderBase(kind: Byte, flag: Boolean) : ItemDelegate<Any, RecyclerView.ViewHolder>()
