/*
 * Lays out one group of glyphs. The constructor measures the group once: the largest glyph
 * mainAxisSize becomes maxHeight, and adding spacing, clamped at zero, gives totalSize.
 * layoutItems then positions each glyph at one shared main-axis offset, taking its cross-axis
 * position from offsets at a slot index that grows by each item's weight.
 */
package unnamed;

import java.util.List;

public final class LayoutGroup {
    public final int id;
    public final Glyph[] items;
    public final TypeSpan offsets;
    public final List weights;
    public final int spacing;
    public final int maxHeight;
    public final int totalSize;

    public LayoutGroup(int id, Glyph[] items, TypeSpan offsets, List<Span> weights, int spacing) {
        this.id = id;
        this.items = items;
        this.offsets = offsets;
        this.weights = weights;
        this.spacing = spacing;
        int max = 0;
        for (Glyph glyph : items) {
            max = Math.max(max, glyph.mainAxisSize);
        }
        this.maxHeight = max;
        int total = this.maxHeight + this.spacing;
        // A negative spacing larger than maxHeight clamps the total to 0. For example, maxHeight
        // 10 with spacing -15 gives 0, not -5.
        this.totalSize = total >= 0 ? total : 0;
    }

    public final Glyph[] layoutItems(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        Glyph[] glyphArr = this.items;
        int i = 0;
        int i2 = 0;
        for (Glyph glyph : glyphArr) {
            // weights is indexed per item, while i2 counts cumulative slots into offsets. Weights
            // 1, 2, 1 place the items at slots 0, 1 and 3, so offsets must be long enough for
            // these slot indices.
            int i4 = (int) ((Span) this.weights.get(i)).value;
            glyph.position(mainAxisOffset, ((int[]) this.offsets.positions)[i2], layoutWidth, layoutHeight, this.id, i2);
            i2 += i4;
            i++;
        }
        return glyphArr;
    }
}
