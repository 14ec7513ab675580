/*
 * Ties an AutoSizeHelper to one AppCompatTextView and forwards applyTextSize and applyMaxSize,
 * each with its integer, to that view's static methods e and d.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSizeHelper extends AutoSizeHelper {
  public final AppCompatTextView textView;

  public TextViewSizeHelper(AppCompatTextView view) {
    super(view, 2);

    textView = view;
  }

  @Override
  public final void applyTextSize(int i) {
    AppCompatTextView.e(this.textView, i);
  }

  @Override
  public final void applyMaxSize(int i) {
    AppCompatTextView.d(this.textView, i);
  }
}
