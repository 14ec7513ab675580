/*
 * Acts as a RecyclerView-style adapter that chooses a delegate for each item by its class. The
 * view type is the index of the matching entry in registry.types. Creating views, binding and item
 * ids are all passed to the delegate stored at that index. The other lifecycle callbacks only look
 * the delegate up.
 */
package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

class MultiTypeAdapter : RecyclerAdapter() {

    var items: List<Any> = emptyList()

    val registry = MutableTypes()

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // The id comes from the delegate that is registered for the item's class.
        val oldItem = items[position]
        val type: Int = getItemViewType(position)
        val binder = registry.getType(type).delegate
        return binder.getItemId(oldItem)
    }

    override fun getItemViewType(position: Int): Int {
        val item: Any = items[position]
        val clazz = item.javaClass
        @Suppress("UNCHECKED_CAST")
        val value = registry.types as List<TypeEntry>
        // An exact class match is tried first, then the first entry whose class the item can be
        // assigned to, in registration order. For example, with entries [Any, String], a String
        // item gets index 1 even though Any comes first.
        var index = value.indexOfFirst { it.clazz == clazz }
        if (index == -1) {
            index = value.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
        }
        if (index == -1) {
            throw ProgramException(
                "Have you registered the ${item.javaClass.name} type and its delegate or binder?",
                2
            )
        }
        registry.getType(index)
        return index
    }


    /**
     * Binding without payloads passes an empty list to the payload overload.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) =
        onBindViewHolder(holder, position, emptyList())


    override fun onBindViewHolder(holder: RecyclerHolder, position: Int, payloads: List<Any>) {
        val item = items[position]
        val delegate = getDelegate(holder)

        delegate!!.onBindViewHolder(holder, item, payloads)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val delegate = registry.getType(viewType).delegate
        val inflater = LayoutInflater.from(parent.context)
        return delegate.onCreateViewHolder(inflater, parent)
    }


    /**
     * Returning false tells RecyclerView not to keep the view whose recycling failed.
     */
    override fun onFailedToRecycleView(holder: RecyclerHolder): Boolean {
        getDelegate(holder)
        return false
    }


    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        getDelegate(holder)
    }


    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        getDelegate(holder)
    }


    override fun onViewRecycled(holder: RecyclerHolder) {
        getDelegate(holder)
    }

    /**
     * The delegate is looked up by the holder's view type. A null delegate goes to
     * Preconditions4.throwNullCast, and null is returned only if that call returns.
     */
    fun getDelegate(holder: RecyclerHolder): ItemDelegate<Any, RecyclerHolder>? {
        val delegate = registry.getType(holder.itemViewType).delegate
        if (delegate != null) {
            return delegate
        }
        Preconditions4.throwNullCast(
            "null cannot be cast to non-null type com.drakeet.multitype.ItemViewDelegate<kotlin.Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>"
        )
        return null
    }

    fun registerItemType(clazz: Class<*>, delegate: ItemDelegate<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val types = registry.types as MutableList<TypeEntry>
        // The class is compared by identity. Because the old entry is removed and the new one is
        // added at the end, later entries shift down by one, so view types handed out earlier no
        // longer point to the same delegate.
        val removed = types.removeAll { it.clazz === clazz }
        if (removed) {
            Log.w(
                "MultiTypeAdapter",
                "The type ${clazz.simpleName} you originally registered is now overwritten."
            )
        }
        @Suppress("UNCHECKED_CAST")
        types.add(TypeEntry(clazz, delegate as ItemDelegate<Any, RecyclerHolder>, DefaultLinker(14)))
        // Gives the delegate a back-reference to this adapter.
        delegate.adapter = this
    }
}
