/*
 * Zero-width replacement span that draws nothing and only reserves vertical space. getSize takes
 * the paint's font metrics, rejects them when descent is not below ascent, and sets width and
 * height to zero. It copies the metrics into the caller's object and widens ascent and top to
 * cover the height. getHeight is valid only after getSize has run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {
    public boolean laidOut;
    public int height;
    public int width;
    public Paint.FontMetricsInt fontMetrics;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        // Reading the metrics before getSize has stored them throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        laidOut = true;
        paint.getTextSize();
        fontMetrics = paint.getFontMetricsInt();
        // For example, ascent -20 with descent -20 throws, while ascent -20 with descent 5 passes.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            Intrinsics.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        float ceil = (float) Math.ceil(0.0d);
        float ceil2 = (float) Math.ceil(0.0d);
        // Both dimensions come from ceil(0.0), so the span always has width and height 0.
        this.width = (int) ceil;
        this.height = (int) ceil2;
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = getFontMetrics().ascent;
            fontMetricsInt.descent = getFontMetrics().descent;
            fontMetricsInt.leading = getFontMetrics().leading;
            // Ascent is pulled up to -height when it lies below that line. With height 0, an
            // ascent of -20 stays as it is, and only a positive ascent would become 0.
            if (fontMetricsInt.ascent > -getHeight()) {
                fontMetricsInt.ascent = -getHeight();
            }
            // Top and bottom are widened so they still enclose the adjusted ascent and descent.
            fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
        }
        if (!laidOut) {
            Intrinsics.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }

    public final int getHeight() {
        if (!laidOut) {
            Intrinsics.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return this.height;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
