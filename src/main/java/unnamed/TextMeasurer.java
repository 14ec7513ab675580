/*
 * Each instance makes its own TextPaint at text size 10, beside a static slot that holds one value
 * per thread.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
    public static final ThreadLocal paintCache = new ThreadLocal();
    public final TextPaint paint;

    public TextMeasurer() {
        TextPaint paint = new TextPaint();
        this.paint = paint;

        paint.setTextSize(10.0f);
    }
}
