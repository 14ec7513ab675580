/*
 * A one-method callback that a clip row calls instead of copying while selection mode is on.
 */
package unnamed;

/** Clip-row events in selection mode. */
public interface ClipEventCallback {
    void onItemClick(ClipItemViewHolder holder, Clip clip);
}
