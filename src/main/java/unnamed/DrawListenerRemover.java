/*
 * On the next global layout callback, unregisters the stored draw listener from the view's current
 * ViewTreeObserver.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
   public final ViewTreeObserver.OnDrawListener a;
   public final View b;

   public DrawListenerRemover(ViewTreeObserver.OnDrawListener drawListener, View view) {
      this.a = drawListener;
      this.b = view;
   }

   @Override
   public final void onGlobalLayout() {
      // The observer is fetched at call time, not cached.
      this.b.getViewTreeObserver().removeOnDrawListener(this.a);
   }
}
