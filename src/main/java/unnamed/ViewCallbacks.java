/*
 * Callbacks an implementer receives when a view is bound, reset or detached.
 */
package unnamed;

import android.view.View;

public interface ViewCallbacks {
   void onViewBound(View view);

   void onReset();

   void onDetach();
}
