package unnamed;

public final class DrawingPainter extends er4 implements z42 {
    public d23 drawAction;

    /**
     * Each draw delegates to the current drawAction, which may be replaced between frames.
     */
    @Override
    public final void draw(xd1 scope) {
        this.drawAction.invoke(scope);
    }
}
