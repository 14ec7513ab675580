/*
 * Centers one tab view in its HorizontalScrollView. It reads the tab's left edge and width, so it
 * must run after layout.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

/** 11: scrolls the folder tab strip so the given tab sits in the middle. */
public final class WorkRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public WorkRunnable(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        View tab = (View) first;
        HorizontalScrollView scrollView = (HorizontalScrollView) second;
        // Example: a tab at left 600 and 100 wide, in a strip 400 wide, gives 600 - 150 = 450; a
        // tab near the start gives a negative x, which max clamps to 0.
        int x = tab.getLeft() - (scrollView.getWidth() - tab.getWidth()) / 2;
        scrollView.smoothScrollTo(Math.max(0, x), 0);
    }
}
