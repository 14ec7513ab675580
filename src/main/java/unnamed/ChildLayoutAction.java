/*
 * Positions up to three children inside a parent of height totalHeight when run with a NoOpHandler
 * scope. The start child goes at x 0, the end child at endX and top 0, and the center child
 * directly after the end child. The start and center children are centred vertically in the spare
 * height, while the end child is placed without any check.
 */
package unnamed;

public final class ChildLayoutAction implements Callback3 {
    public final bj5 startChild;
    public final int startHeight;
    public final int totalHeight;
    public final bj5 endChild;
    public final int endX;
    public final bj5 centerChild;
    public final int centerHeight;

    public ChildLayoutAction(bj5 startChild, int startHeight, int totalHeight, bj5 endChild, int endX, bj5 centerChild, int centerHeight) {
        this.startChild = startChild;
        this.startHeight = startHeight;
        this.totalHeight = totalHeight;
        this.endChild = endChild;
        this.endX = endX;
        this.centerChild = centerChild;
        this.centerHeight = centerHeight;
    }

    @Override
    public final Object invoke(Object scope) {
        NoOpHandler placement = (NoOpHandler) scope;
        bj5 child = this.startChild;
        if (child != null) {
            // The vertical offset is half the spare height, rounded: totalHeight 40 and
            // startHeight 20 give round(20 / 2.0) = 10.
            NoOpHandler.place(placement, child, 0, Math.round((float) (this.totalHeight - this.startHeight) / 2.0F * 1.0F));
        }

        child = this.endChild;
        int x = this.endX;
        // The end child's width is read below, so it must be non-null whenever centerChild is set.
        NoOpHandler.place(placement, child, x, 0);
        bj5 center = this.centerChild;
        if (center != null) {
            // Placed right after the end child, vertically centred.
            int centerX = x + child.width;
            // Same centring as the start child: totalHeight 40 and centerHeight 15 give
            // round(12.5) = 13, because Math.round rounds halves up.
            int centerY = Math.round((float) (this.totalHeight - this.centerHeight) / 2.0F * 1.0F);
            NoOpHandler.place(placement, center, centerX, centerY);
        }

        return sl7.a;
    }
}
