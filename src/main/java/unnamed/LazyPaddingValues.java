/*
 * Forwards each padding query to the sa5 currently held in a state holder, which starts as zero
 * constant padding.
 */
package unnamed;

public final class LazyPaddingValues implements sa5 {
   /**
    * Each getter reads this value anew, so replacing it changes later results.
    */
   public final zc5 state = StateUtils.createState(new ConstantPaddingValues(0.0F, 0.0F, 0.0F, 0.0F));

   @Override
   public float a() {
      return ((sa5)this.state.getValue()).a();
   }

   @Override
   public float b(e14 direction) {
      return ((sa5)this.state.getValue()).b(direction);
   }

   @Override
   public float c(e14 direction) {
      return ((sa5)this.state.getValue()).c(direction);
   }

   @Override
   public float d() {
      return ((sa5)this.state.getValue()).d();
   }
}
