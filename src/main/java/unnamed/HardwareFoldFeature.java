/*
 * Immutable fold feature made of bounds, a type and a state. The constructor checks the bounds,
 * and equals, hashCode and toString all work on the same three fields.
 */
package unnamed;

public final class HardwareFoldFeature {

    public final WindowBounds bounds;
    public final FoldType type;
    public final FoldState  state;

    public HardwareFoldFeature(WindowBounds bounds, FoldType type, FoldState state) {
        super();

        this.bounds = bounds;
        this.type = type;
        this.state = state;

        // Rejects the bounds only when width and height are both zero; a zero-width but tall
        // rectangle is accepted.
        if (bounds.getWidth() == 0 && bounds.getHeight() == 0) {
            IllegalStateHelper.fail("Bounds must be non zero");
            // If fail returns instead of throwing, throw null still ends construction with a
            // NullPointerException.
            throw null;
        }

        // Rejects the bounds only when both left and top are nonzero. For example, left 0 and top
        // 300 passes, while left 50 and top 300 fails.
        if (bounds.left != 0 && bounds.top != 0) {
            IllegalStateHelper.fail("Bounding rectangle must start at the top or left window edge for folding features");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        Class otherClass = null;

        if (other != null) {
            otherClass = other.getClass();
        }

        // A null other leaves otherClass null, so it returns false here, before the cast.
        if(!HardwareFoldFeature.class.equals(otherClass)) {
            return false;
        }

        other.getClass();

        HardwareFoldFeature foldFeature = (HardwareFoldFeature)other;

        if(!this.bounds.equals(foldFeature.bounds)) {
            return false;
        }

        if(this.type != foldFeature.type) {
            return false;
        }

        FoldState state = foldFeature.state;

        return this.state == state;
    }

    @Override
    public final int hashCode() {
        // Computes ((bounds * 31) + type) * 31 + state, over the same fields that equals compares.
        return this.state.hashCode() + ((this.type.hashCode()+this.bounds.hashCode()*0x1F)*0x1F);
    }

    @Override
    public final String toString() {
        return HardwareFoldFeature.class.getSimpleName() + " { " + this.bounds + ", type=" + this.type + ", state=" + this.state + " }";
    }
}
