/*
 * Layout node that sizes its content to the child's min or max intrinsic height for the width it
 * is given, chosen by mode. It reports that same height as both its min and its max intrinsic
 * height, so parents see one fixed value.
 */
package unnamed;

public final class IntrinsicHeightNode extends IntrinsicSizeNode {
    public IntrinsicMode mode;
    public boolean enforcesIntrinsics;

    @Override
    public final long contentConstraints(MeasurableChild measurable, long constraints) {
        int height;
        if (this.mode == IntrinsicMode.Min) {
            height = measurable.minHeightForWidth(ConstraintsUtil.width(constraints));
        } else {
            height = measurable.maxHeightForWidth(ConstraintsUtil.width(constraints));
        }
        // Negative heights are clamped to 0. In min mode, with width 100 and a child min height of
        // 40, the content gets constraints of any width and a height of exactly 40.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            LayoutErrors.fail("height must be >= 0");
        }
        // Any width, height fixed to the measured intrinsic height
        return ConstraintsFactory.create(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean enforcesIntrinsics() {
        return this.enforcesIntrinsics;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicSource measurable, int width) {
        if (this.mode == IntrinsicMode.Min) {
            return measurable.minHeightForWidth(width);
        }
        return measurable.maxHeightForWidth(width);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntrinsicSource measurable, int width) {
        if (this.mode == IntrinsicMode.Min) {
            return measurable.minHeightForWidth(width);
        }
        return measurable.maxHeightForWidth(width);
    }

    public IntrinsicHeightNode(byte kind) {
        super(kind);
    }
}
