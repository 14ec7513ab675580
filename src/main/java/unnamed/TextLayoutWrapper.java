/*
 * Holds the result of measuring a run of text lines together with their start and end offsets, and
 * forwards size, alignment and bounds queries to an inner MeasuredLayout. withShiftedLines moves
 * the stored lines by a delta in place and returns a copy with an adjusted start index. It returns
 * null when the shift can't be applied.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class TextLayoutWrapper implements MeasuredLayout {
   public final TextLine line;
   public final int startLineIndex;
   public final boolean hasVisualOverflow;
   public final float topOffset;
   public final MeasuredLayout measurable;
   public final float bottomOffset;
   public final boolean isHorizontal;
   public final LayoutScope layoutDirection;
   public final DensityRef textStyle;
   public final long lineOrigin;
   public final int maxLines;
   public final List lines;
   public final int lineStartOffset;
   public final int lineEndOffset;
   public final int overflowMode;
   public final Placeholders placeholders;
   public final int width;
   public final int height;

   public TextLayoutWrapper(TextLine line, int startLineIndex, boolean hasVisualOverflow, float topOffset, MeasuredLayout measurable, float bottomOffset, boolean isHorizontal, LayoutScope layoutDirection, DensityRef textStyle, long lineOrigin, int maxLines, List lines, int lineStartOffset, int lineEndOffset, int overflowMode, Placeholders placeholders, int width, int height) {
      super();
      this.line = line;
      this.startLineIndex = startLineIndex;
      this.hasVisualOverflow = hasVisualOverflow;
      this.topOffset = topOffset;
      this.measurable = measurable;
      this.bottomOffset = bottomOffset;
      this.isHorizontal = isHorizontal;
      this.layoutDirection = layoutDirection;
      this.textStyle = textStyle;
      this.lineOrigin = lineOrigin;
      this.maxLines = maxLines;
      this.lines = lines;
      this.lineStartOffset = lineStartOffset;
      this.lineEndOffset = lineEndOffset;
      this.overflowMode = overflowMode;
      this.placeholders = placeholders;
      this.width = width;
      this.height = height;
   }

   /**
    * Size, alignment and bounds queries all go to the wrapped measurable, not to the stored width
    * and height fields.
    */
   @Override
   public final int getHeight() {
      return this.measurable.getHeight();
   }

   @Override
   public final Map getAlignmentLines() {
      return this.measurable.getAlignmentLines();
   }

   @Override
   public final void invalidate() {
      this.measurable.invalidate();
   }

   @Override
   public final Tag getStart() {
      return this.measurable.getStart();
   }

   @Override
   public final EndAction getEnd() {
      return this.measurable.getEnd();
   }

   @Override
   public final Tag getBounds() {
      return this.measurable.getBounds();
   }

   /**
    * Returns null when the layout is horizontal, has no lines or no anchor line, when the new
    * start index leaves 0 to lineCount-1, when the first or last line is an ellipsis, or when the
    * shift exceeds the room at the edges. Line objects are mutated in place, so this wrapper and
    * the result share the shifted lines.
    */
   public final TextLayoutWrapper withShiftedLines(int delta, boolean updateStyles) {
      if (!this.isHorizontal) {
         List lines = this.lines;
         if (!lines.isEmpty()) {
            TextLine line = this.line;
            if (line != null) {
               int lineCount = line.getLineCount();
               // Example: startLineIndex 3 with delta 2 gives 1, while delta 4 gives -1 and the
               // call returns null.
               int newStartIndex = this.startLineIndex - delta;
               if (newStartIndex >= 0 && newStartIndex < lineCount) {
                  TextLine first = (TextLine)ListUtils.first(lines);
                  TextLine last = (TextLine)ListUtils.last(lines);
                  if (!first.isEllipsis && !last.isEllipsis) {
                     int firstOrigin = first.origin;
                     int endOffset = this.lineEndOffset;
                     int startOffset = this.lineStartOffset;
                     // For a negative delta, the room is the smaller span from each edge line's
                     // end to its stored offset, and the shift must stay strictly below it. For
                     // example, room 5 allows delta -4 but rejects -5.
                     if (delta < 0) {
                        int firstEnd = first.getLineCount() + firstOrigin - startOffset;
                        int lastOrigin = last.origin;
                        if (Math.min(firstEnd, last.getLineCount() + lastOrigin - endOffset) <= -delta) {
                           return null;
                        }
                     } else if (Math.min(startOffset - firstOrigin, endOffset - last.origin) <= delta) {
                        return null;
                     }

                     int size = lines.size();
                     boolean overflow = false;

                     for(int index = 0; index < size; ++index) {
                        TextLine item = (TextLine)lines.get(index);
                        int[] offsets = item.offsets;
                        // Ellipsis lines keep their positions; every other line has its origin and
                        // offsets moved.
                        if (!item.isEllipsis) {
                           item.origin += delta;
                           int length = offsets.length;

                           // Shift every second offset.
                           for(int offsetIndex = 0; offsetIndex < length; ++offsetIndex) {
                              // Even entries stay put, so offsets {a, b, c, d} with delta 2 become
                              // {a, b+2, c, d+2}.
                              if ((offsetIndex & 1) != 0) {
                                 offsets[offsetIndex] += delta;
                              }
                           }

                           if (updateStyles) {
                              int itemCount = item.items.size();

                              for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
                                 // Each item's style is refreshed with the owning line's own
                                 // index.
                                 item.style.update(itemIndex, item.lineIndex);
                              }
                           }
                        }
                     }

                     // The copy is flagged as overflowing when this one already was or when delta
                     // is positive; otherwise it takes the false initial value.
                     boolean newOverflow = this.hasVisualOverflow || delta > 0 ? true : overflow;
                     // The delta becomes the copy's topOffset, replacing the previous value
                     // instead of adding to it.
                     return new TextLayoutWrapper(this.line, newStartIndex, newOverflow, (float)delta, this.measurable, this.bottomOffset, this.isHorizontal, this.layoutDirection, this.textStyle, this.lineOrigin, this.maxLines, lines, this.lineStartOffset, this.lineEndOffset, this.overflowMode, this.placeholders, this.width, this.height);
                  }
               }
            }
         }
      }

      return null;
   }

   @Override
   public final int getWidth() {
      return this.measurable.getWidth();
   }

   // Width in the high 32 bits, height in the low 32 bits.
   public final long packSize() {
      MeasuredLayout measurable = this.measurable;
      // Masking the height to 32 bits keeps sign extension from overwriting the width bits. For
      // example, width 100 and height 40 pack to 0x0000006400000028.
      return (long)measurable.getWidth() << 32 | measurable.getHeight() & 0xffffffffL;
   }
}
