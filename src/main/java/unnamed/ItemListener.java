/*
 * Callbacks that receive the view holder of a clip item when it is added or removed.
 */
package unnamed;

public interface ItemListener {
    void onItemAdded(ClipItemViewHolder clipItemHolder);

    void onItemRemoved(ClipItemViewHolder clipItemHolder);
}
