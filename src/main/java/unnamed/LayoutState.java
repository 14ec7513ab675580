/*
 * Mutable layout state holder that can be copied field by field.
 */
package unnamed;

public final class LayoutState {
    public boolean enabled;
    public int index;
    public int offset;
    public boolean dragging;
    public int count;
    public boolean visible;
    public LayoutListener listener;

    public LayoutState() {
        this.enabled = false;
        // A fresh state starts with index -1, meaning no item is chosen, and a count of 1.
        this.index = -1;
        this.offset = 0;
        this.dragging = false;
        this.count = 1;
        this.visible = false;
    }

    public LayoutState(LayoutState state) {
        this.enabled = state.enabled;
        this.index = state.index;
        this.offset = state.offset;
        this.dragging = state.dragging;
        this.count = state.count;
        // The copy shares the same listener object rather than getting its own.
        this.listener = state.listener;
        this.visible = state.visible;
    }
}
