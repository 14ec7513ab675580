/*
 * Creates a Handler on the main looper. Variant 1 uses HandlerCompat.createAsync, whose messages
 * are asynchronous; every other value gets a plain Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
   public final Handler handler;

   public MainThreadHandler(byte variant) {
      switch (variant) {
         case 1:
            this.handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
            return;
         default:
            this.handler = new Handler(Looper.getMainLooper());
            return;
      }
   }
}
