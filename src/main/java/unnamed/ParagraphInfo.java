/*
 * Describes one paragraph placed inside a larger multi-paragraph text: its character range, its
 * line range and its vertical span from top to bottom. The helpers convert between whole-text
 * coordinates and the paragraph's local ones. Indices are shifted by startIndex; rectangles are
 * moved down by top with applyTop and back up with applyNegatedTop.
 */
package unnamed;

public final class ParagraphInfo {
    public final md paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(md paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final i95 applyTop(i95 rect) {
        // offset packed as (x = 0, y = top)
        return rect.j((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(this.top) & 0xffffffffL);
    }

    /**
     * Maps a packed range from local to whole-text indices, with the start in the high 32 bits and
     * the end in the low 32. Example: with startIndex 10, the local range (2, 5) becomes (12, 15).
     */
    public final long coerceOffset(long offset, boolean mask) {
        if (mask) {
            long j = vj6.b;
            // When mask is set, a value equal to vj6.b is returned as-is instead of being shifted.
            if (vj6.b(offset, j)) {
                return j;
            }
        }
        // shifts both packed ends of the range by startIndex
        return wj6.a((int) (offset >> 32) + this.startIndex, (int) (offset & 0xffffffffL) + this.startIndex);
    }

    public final i95 applyNegatedTop(i95 rect) {
        // Inverse of applyTop: moves a rectangle from whole-text coordinates into this paragraph's
        // by subtracting top.
        float negatedTop = -this.top;
        return rect.j((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(negatedTop) & 0xffffffffL);
    }

    public final int coerceIndex(int index) {
        // Subtracting startIndex makes the index local. Example: if CursorUtils.r returns 15
        // unchanged and startIndex is 10, the result is 5.
        return CursorUtils.r(index, this.startIndex, this.endIndex) - this.startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphInfo) {
                ParagraphInfo that = (ParagraphInfo) other;
                // paragraph is compared by reference, whereas hashCode uses its hashCode.
                if (this.paragraph != that.paragraph) {
                    return false;
                }
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // unlike ==.
                if (this.startIndex == that.startIndex && this.endIndex == that.endIndex && this.startLineIndex == that.startLineIndex && this.endLineIndex == that.endLineIndex && Float.compare(this.top, that.top) == 0 && Float.compare(this.bottom, that.bottom) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int b = StringFormat.b(this.endLineIndex, StringFormat.b(this.startLineIndex, StringFormat.b(this.endIndex, StringFormat.b(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31);
        return Float.hashCode(this.bottom) + StringFormat.a(this.top, b, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return Strings.l(sb, this.bottom, ')');
    }
}
