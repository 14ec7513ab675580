package unnamed;

import android.view.View;

public interface InsetsListener {

  /**
   * Receives the view and its insets and returns the insets to use next.
   */
  WindowInsetsData onApplyInsets(View v, WindowInsetsData insets);
}
