/*
 * Forms the base of a row type for the multi-type adapter, which asks it for a holder and then
 * binds items into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One view type of [MultiTypeAdapter] (MultiType's ItemViewDelegate): it makes and binds the rows
 * of one item class. [adapter] is set when the delegate is registered.
 */
abstract class ItemDelegate<T, VH : RecyclerView.ViewHolder> {
    var adapter: MultiTypeAdapter? = null

    /**
     * Throws IllegalStateException when called before registration has set the adapter.
     */
    fun requireAdapter(): MultiTypeAdapter =
        adapter ?: throw IllegalStateException("This delegate is not registered with an adapter.")

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    /**
     * By default payloads are ignored and the row is bound in full.
     */
    open fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) = onBindViewHolder(holder, item)

    /**
     * Ids matter only when the adapter uses stable ids.
     */
    open fun getItemId(item: T): Long = RecyclerView.NO_ID
}
