/*
 * Adapts a two-argument function call into a DrawBlocks.draw call, passing the stored scope,
 * context and state, the first argument and a mode byte; the second argument is ignored.
 */
package unnamed;

public final class DrawBlockInvoker implements Function2 {
  public final ContentScope scope;
  public final CompositionContext context;
  public final DrawState state;

  public final byte mode;

  @Override
  public final Object invoke(Object p1, Object a) {
    ComposeScope p11 = (ComposeScope) p1;
    int checkedParam = MessagesKt.fromInt(1);

    DrawBlocks.draw(scope, context, state, p11, checkedParam, mode);
    return Unit.INSTANCE;
  }

  public DrawBlockInvoker(ContentScope scope, CompositionContext context, DrawState state, int flags, int hash) {
    this.scope = scope;
    this.context = context;
    this.state = state;

    // Only the low eight bits of hash are kept, so 300 becomes 44; flags is not stored.
    mode = (byte) hash;
  }
}
