/*
 * Helpers for paint objects and text cursor geometry: creating a wrapped platform paint,
 * unwrapping it again, and choosing the rectangle shown for a cursor offset in laid-out text.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintUtils {

    /**
     * Create a new instance of [Paint].
     */
    public static final PaintWrapper createPaint() {
        // Flag 7 combines Paint.ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4).
        return new PaintWrapper(new Paint(7));
    }

    public static final Paint nativePaint(PaintHandle $this$nativePaint) {
        if (!($this$nativePaint instanceof PaintWrapper)) {
            // Any handle that is not the wrapper type goes to the illegal-argument helper, along
            // with the class name that was received.
            ErrorHelper.throwIllegalArgument("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + ClassRefs.of($this$nativePaint.getClass()).getQualifiedName());
        }
        return ((PaintWrapper) $this$nativePaint).paint;
    }

    // Uses the bounding box when a neighbouring offset lies on the same line, else the cursor rect.
    public static final BoundsRect resolveCursorRect(TextLayout textLayoutResultProxy, int cursorOffset) {
        LayoutInput input = textLayoutResultProxy.input;
        MultiLineLayout paragraphs = textLayoutResultProxy.paragraphs;
        // Empty text skips the line checks and always uses the cursor rect.
        if (input.text.content.length() != 0) {
            int line = paragraphs.getLineForOffset(cursorOffset);
            // With "ab" on one line, offset 1 shares its line with offset 0, so the bounding box
            // is used; at offset 2 only the previous offset is checked. A single character alone
            // on its line falls back to the cursor rect.
            if (cursorOffset != 0 && line == paragraphs.getLineForOffset(cursorOffset - 1)
                    || cursorOffset != input.text.content.length() && line == paragraphs.getLineForOffset(cursorOffset + 1)) {
                return textLayoutResultProxy.getBoundingBox(cursorOffset);
            }
        }
        return textLayoutResultProxy.getCursorRect(cursorOffset);
    }
}
