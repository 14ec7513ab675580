/*
 * Two type aliases, so the adapter and holder types can be written without their generic
 * RecyclerView form.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The RecyclerView adapter and holder under the names MultiTypeAdapter uses. */
typealias RecyclerAdapter = RecyclerView.Adapter<RecyclerView.ViewHolder>
typealias RecyclerHolder = RecyclerView.ViewHolder
