/*
 * Supplies a composition value from a lazy holder built once from a factory. Each read returns the
 * holder's value and ignores the viewer.
 */
package unnamed;

public final class LazyValueProvider implements CompositionValueSource {
   public final LazyHolder lazyValue;

   public LazyValueProvider(ValueFactory factory) {
      this.lazyValue = CloseReasonParser.createLazy(factory);
   }

   @Override
   public final Object readValue(Viewer viewer) {
      return this.lazyValue.getValue();
   }
}
