/*
 * Routes typed text through the shared EmojiProcessor when its state is 1, and otherwise returns
 * the source unchanged. While the processor reports state 0 or 3, the filter registers a lazily
 * created EmojiFilter with it as a watcher.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewInputFilter implements InputFilter {
    public final TextView view;
    public EmojiFilter watcher;

    public TextViewInputFilter(TextView view) {
        this.view = view;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In the layout editor, text passes through untouched and the processor is never
        // consulted.
        if (view.isInEditMode()) {
            return source;
        } else {
            EmojiProcessor processor = EmojiProcessor.getInstance();
            int state = processor.getState();
            boolean providerLoadNeeded = false;

            switch (state) {
                case 0:
                case 3:
                    providerLoadNeeded = true;
                    break;
                case 1:
                    // Processing is skipped when the view's own text replaces an empty destination
                    // at offset 0; that case falls through to return the source as is.
                    if (dend != 0 || dstart != 0 || dest.length() != 0 || source != view.getText()) {
                        if (source != null) {
                            CharSequence sequence = null;
                            // Only the slice from start to end is processed, so the result
                            // replaces exactly the inserted range.
                            if (start != 0 || end != source.length()) {
                                sequence = source.subSequence(start, end);
                            } else {
                                sequence = source;
                            }

                            return EmojiProcessor.getInstance().process(0, sequence.length(), 0, sequence);
                        }
                    }
            }

            if (providerLoadNeeded) {
                processor = EmojiProcessor.getInstance();
                EmojiFilter filter = this.watcher;
                // The watcher is created once and reused, but addWatcher runs on every call that
                // needs the provider loaded.
                if (filter == null) {
                    this.watcher = new EmojiFilter(this.view, this);
                }

                processor.addWatcher(this.watcher);
            }

            return source;
        }
    }
}
