/*
 * Supplies process information from an Owner. Mode 0 reads the value held in lazyInfo, and every
 * other mode asks ApiCompat using the Owner's context.
 */
package unnamed;

public final class SwitchingSupplier implements ComposeFunction0 {
   public final byte mode;
   public final Owner source;

   public SwitchingSupplier(Owner source, byte mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      Owner source = this.source;

      switch (mode) {
         case 0: {
            Object value = source.lazyInfo.getValue();
            return ((ProcessInfo) value).value;
         }
         default: {
            return ApiCompat.getCurrentProcessInfo(source.context);
         }
      }
   }
}
