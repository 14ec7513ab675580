/*
 * Mutable holder for a RecyclerView plus position, offset, count and a dirty flag; it has no
 * behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateSnapshot {
    public RecyclerView recyclerView;
    public int position;
    public int offset;
    public int count;
    public boolean dirty;

    public ScrollStateSnapshot() {
    }
}
