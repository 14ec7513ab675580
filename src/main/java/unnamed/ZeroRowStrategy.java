/*
 * Drawing step whose only action is ensureStarted(0) on the paint params. One shared default
 * instance is built with (0, 0, 3).
 */
package unnamed;

public final class ZeroRowStrategy extends Spec {
   public static final ZeroRowStrategy DEFAULT_INSTANCE = new ZeroRowStrategy(0, 0, 3);

   public ZeroRowStrategy(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public final void execute(RenderContext ctx, DrawState state, PaintParams params, ColorSpec colorProvider, Bounds bounds) {
      params.ensureStarted(0);
   }
}
