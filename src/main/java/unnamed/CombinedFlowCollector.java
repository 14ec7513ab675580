/*
 * Composition callback that renders from the stored parts through FragmentScopes.render, or skips
 * the group when the composer reports it need not run.
 */
package unnamed;

public final class CombinedFlowCollector implements BinaryOperation {
   public final int flags;

   public final BinaryOperation first;

   public final ScopeState scope;

   public final BinaryOperation second;

   public final BinaryOperation third;

   public final DisplayOptions options;

   public final BinaryOperation fallback;

   public CombinedFlowCollector(int flags, BinaryOperation first, ScopeState scope, BinaryOperation second, BinaryOperation third, DisplayOptions options, BinaryOperation fallback) {
      this.flags = flags;
      this.first = first;
      this.scope = scope;
      this.second = second;
      this.third = third;
      this.options = options;
      this.fallback = fallback;
   }

   public final Object invoke(Object composer, Object changed) {
      ComposerHandle handle = (ComposerHandle)composer;
      int changedFlags = ((Number)changed).intValue();
      // Bits 0 and 1 of changed equal to 2 mean the parameters are unchanged. For example, changed
      // 2 gives parametersChanged false, while 0, 1 or 3 give true. The low bit is passed to
      // shouldExecute separately.
      boolean parametersChanged = (changedFlags & 3) != 2;
      int skipBit = changedFlags & 1;
      ItemSource2 source = (ItemSource2)handle;
      // When the source says to run, every stored part is rendered with the source and 0;
      // otherwise the source skips to the end of the group.
      if (source.shouldExecute(skipBit, parametersChanged)) {
         BinaryOperation fallback = this.fallback;
         FragmentScopes.render(this.flags, this.first, this.scope, this.second, this.third, this.options, fallback, source, 0);
      } else {
         source.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
