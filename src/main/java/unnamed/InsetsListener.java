/*
 * Single-method callback that takes a view and its window insets and returns insets.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {

  androidx.core.view.WindowInsetsCompat onApplyInsets(View v, androidx.core.view.WindowInsetsCompat insets);
}
