/*
 * Immutable value pairing a ParagraphIntrinsics with start and end indices. equals, hashCode and
 * toString all cover the three fields. Equality compares intrinsics by reference and the indices
 * by value.
 */
package unnamed;

import androidx.compose.ui.text.ParagraphIntrinsics;

public final class ParagraphIntrinsicInfo {
    public final ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(ParagraphIntrinsics textIntrinsics, int i, int i2) {
        this.intrinsics = textIntrinsics;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) obj;
        return this.intrinsics == paragraphIntrinsicInfo.intrinsics && this.startIndex == paragraphIntrinsicInfo.startIndex && this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: intrinsics hash h, start 2 and end 5 give (h*31 +
        // 2)*31 + 5.
        return Integer.hashCode(this.endIndex) + (this.intrinsics.hashCode() * 31 + Integer.hashCode(this.startIndex)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        builder.append(this.intrinsics);
        builder.append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        // For example, "ParagraphIntrinsicInfo(intrinsics=..., startIndex=2, endIndex=5)".
        return builder.append(this.endIndex).append(')').toString();
    }
}
