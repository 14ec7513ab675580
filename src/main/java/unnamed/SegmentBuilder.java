/*
 * Collects the pieces of one segment: a name, an optional suffix buffer, a value buffer and
 * pending items. flush turns them into a Segment, appends it to segments and resets the working
 * fields for the next one.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentBuilder {
    public char separator;
    public int depth = 1;
    public boolean active = false;
    public String nameText;
    public StringBuilder suffixBuffer;
    public final ArrayList segments;
    public final ArrayList items;
    public final ArrayList pending;
    public StringBuilder valueBuffer;

    public SegmentBuilder() {
        segments = new ArrayList();
        items = new ArrayList();
        pending = new ArrayList();
    }

    public final void flush() {
        // Unless a segment is in progress, flush does nothing, so calling it twice in a row adds
        // no second segment.
        if (!active) {
            return;
        }
        String sanitizedName = StringSanitizer.sanitize(nameText);
        String sanitizedSuffix = suffixBuffer != null
                ? StringSanitizer.sanitize(suffixBuffer.toString()) : null;
        // valueBuffer is read without a null check, so it must have been set before active became
        // true.
        String value = valueBuffer.toString();
        Segment segment = new Segment();
        segment.value = value;
        segment.name = sanitizedName;
        segment.suffix = sanitizedSuffix;
        ArrayList pending = this.pending;
        segment.setPending(pending);
        // The shared pending list is emptied here, so the next segment starts with no pending
        // items.
        pending.clear();
        segments.add(segment);
        valueBuffer = null;
        active = false;
        nameText = null;
        suffixBuffer = null;
    }
}
