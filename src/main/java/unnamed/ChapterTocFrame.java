/*
 * Holds an ID3 chapter table-of-contents frame, created under the CTOC frame id, with its element
 * id, root and ordered flags, child element ids and nested frames.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
    public final String[] childElementIds;

    /**
     * Must be non-null, since equals and hashCode call methods on it.
     */
    public final String id;
    public final boolean isOrdered;
    public final boolean isRoot;
    public final Id3Frame[] subFrames;

    public ChapterTocFrame(String id, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.id = id;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChapterTocFrame.class != obj.getClass()) {
            return false;
        }
        ChapterTocFrame chapterTocFrame = (ChapterTocFrame) obj;
        // Arrays are compared element by element, so frames with equal contents are equal even
        // when their arrays are separate instances.
        return this.isRoot == chapterTocFrame.isRoot && this.isOrdered == chapterTocFrame.isOrdered && this.id.equals(chapterTocFrame.id) && Arrays.equals(this.childElementIds, chapterTocFrame.childElementIds) && Arrays.equals(this.subFrames, chapterTocFrame.subFrames);
    }

    @Override
    public final int hashCode() {
        // Hashes only the flags and id, which equals also compares, so equal frames hash alike.
        // isRoot true and isOrdered false give ((1 + 527) * 31 + 0) * 31 = 507408, plus
        // id.hashCode().
        return this.id.hashCode() + ((((((this.isRoot ? 1 : 0) + 527) * 31) + (this.isOrdered ? 1 : 0)) * 31));
    }
}
