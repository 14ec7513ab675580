/*
 * Modifier node that decides whether a beyond-bounds layout in a given direction can still reach
 * more list items; its own measure lays out the single child unchanged. canScrollBeyondBounds
 * first rejects directions across the list's orientation. It then asks isForward which end to test
 * and compares the interval against the item count held by state.
 */
package unnamed;

public final class LazyListBeyondBoundsModifierNode extends ModifierNode implements LayoutNodeModifier {
    public static final EmptyBeyondBoundsScope Companion = new EmptyBeyondBoundsScope();
    public BeyondBoundsState state;
    public ImageCache beyondBoundsInfo;
    public LayoutOrientation orientation;

    // Directions 1 and 2 are relative, 3 and 4 are horizontal, 5 and 6 are vertical.
    public final boolean canScrollBeyondBounds(BeyondBoundsInterval item, int direction) {
        boolean isForward;
        // A vertical code on a horizontal list, or a horizontal code on a vertical list, answers
        // false without looking at the items. Codes outside 1 to 6 are reported and also answer
        // false.
        if (direction == 5 || direction == 6) {
            if (orientation == LayoutOrientation.Horizontal) {
                return false;
            }
        } else if (direction == 3 || direction == 4) {
            if (orientation == LayoutOrientation.Vertical) {
                return false;
            }
        } else if (direction != 1 && direction != 2) {
            IllegalStateHelper.reportIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        if (isForward(direction)) {
            // With 10 items, an interval ending at 8 can go forward and one ending at 9 cannot;
            // going backward needs a start above 0.
            isForward = item.end < state.itemCount() - 1;
        } else {
            isForward = item.start > 0;
        }
        return isForward;
    }

    public final boolean isForward(int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction == 5) {
            return false;
        }
        if (direction == 6) {
            return true;
        }
        // For codes 3 and 4 the answer depends on the layout direction's ordinal: 3 is forward
        // only at ordinal 1, and 4 only at ordinal 0. Any other ordinal goes to
        // WhenBranches.noMatch and yields false.
        if (direction == 3) {
            int ordinal = CloseReasonParser.requireLayoutNode(this).layoutDirection.ordinal();
            if (ordinal == 0) {
                return false;
            }
            if (ordinal == 1) {
                return true;
            }
            WhenBranches.noMatch();
            return false;
        }
        if (direction == 4) {
            int ordinal = CloseReasonParser.requireLayoutNode(this).layoutDirection.ordinal();
            if (ordinal == 0) {
                return true;
            }
            if (ordinal == 1) {
                return false;
            }
            WhenBranches.noMatch();
            return false;
        }
        IllegalStateHelper.reportIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
        return false;
    }

    @Override
    public final MeasureOutcome measure_3p2s80s(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        // The child is measured with the incoming constraints, and the layout takes exactly its
        // width and height.
        PlaceableItem placeable = measurable.measure(constraints);
        int w = placeable.width;
        int h = placeable.height;
        PlacementBlock block = new PlacementBlock(placeable, 4);
        return scope.layout(w, h, EmptyMapHolder.EMPTY, block);
    }
}
