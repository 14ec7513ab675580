/*
 * Plain mutable holder of layout counters, a parent link and a child list, with no logic of its
 * own. A new instance has null placeables, zero index and end, and an empty child list.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutStateHolder {
    public final ArrayList child;
    public int end;
    public int index;
    public LayoutParent parent;
    public int[] placeables;
    public boolean start;
    public int width;
    public int length;
    public int lineIndex;
    public int size;
    public int offset;

    public LayoutStateHolder() {
        this.placeables = null;
        this.index = 0;
        this.end = 0;
        this.child = new ArrayList();
    }
}
