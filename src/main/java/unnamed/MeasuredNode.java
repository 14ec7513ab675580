/*
 * A layout modifier node that measures its one child with the given constraints and reports
 * exactly the child's width and height. Placement is left to a LayoutBlock that holds this node
 * and the measured placeable.
 */
package unnamed;

public final class MeasuredNode extends Modifier2 implements LayoutModifier {
    public float x;
    public float y;
    public boolean rtlAware;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, Constraints measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        // The layout has no alignment lines; the child is placed later by the block, not during
        // measure.
        LayoutBlock layoutBlock = new LayoutBlock(this, placeable, (byte) 4);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, layoutBlock);
    }
}
