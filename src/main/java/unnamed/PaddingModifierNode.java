/*
 * A layout node that pads its child by the difference between outerPadding and innerPadding on
 * each side. It measures the child with the constraints shrunk by the horizontal and vertical
 * totals. It then sizes itself to the child plus those totals, kept within the constraints, and
 * places the child offset by the left and top amounts.
 */
package unnamed;

public class PaddingModifierNode extends ModifierNodeBase implements LayoutModifier {
   public ChainedModifier inner;

   public PaddingModifierNode(ChainedModifier inner) {
      this.inner = inner;
   }

   @Override
   public final ChainedModifier chain(ChainedModifier link) {
      ChainedModifier inner = this.inner;
      return new CombinedLink(link, inner);
   }

   @Override
   public final void invalidateMeasurements() {
      super.invalidateMeasurements();
      // After the base invalidation, also asks the owning layout to lay out again.
      Lifecycles.ownerOf(this).invalidateLayout();
   }

   @Override
   public final MeasureResult measure_3p2s80s(MeasureScope scope, Constraints constraints, long len) {
      // Holds the left difference, outer minus inner, for the current layout direction; the next
      // three values are the top, right and bottom differences.
      int toolbarHeight = outerPadding.calculateLeftPadding(scope, scope.getLayoutDirection()) -
            innerPadding.calculateLeftPadding(scope, scope.getLayoutDirection());

      int statusBarHeight = outerPadding.calculateTopPadding(scope) -
            innerPadding.calculateTopPadding(scope);

      int navBarHeight = outerPadding.calculateRightPadding(scope, scope.getLayoutDirection()) -
            innerPadding.calculateRightPadding(scope, scope.getLayoutDirection());
      int keyboardHeight = outerPadding.calculateBottomPadding(scope) -
            innerPadding.calculateBottomPadding(scope);

      int padHorizontal = navBarHeight + toolbarHeight;
      int padVertical = keyboardHeight + statusBarHeight;
      // For example, left 8, right 8, top 4 and bottom 12 give totals of 16 and 16, so a child of
      // 100 by 50 yields 116 by 66 before clamping.
      IntSize measured = constraints.measure(ConstraintsKt.offsetConstraints(-padHorizontal, -padVertical, len));
      int width = ConstraintsKt.constrainWidth(measured.width + padHorizontal, len);
      int height = ConstraintsKt.constrainHeight(measured.height + padVertical, len);

      PaddingPlacement placement = new PaddingPlacement(measured, toolbarHeight, statusBarHeight, (byte) 0);
      return scope.layout(width, height, EmptyMap.INSTANCE, placement);
   }
}
