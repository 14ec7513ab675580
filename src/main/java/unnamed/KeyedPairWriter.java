/*
 * A shared Spec instance built with arguments 0, 2 and 1. Its execute takes render-context
 * arguments 0 and 1, casting the second to BinaryOperation, and passes both to
 * drawState.applyUpdate while ignoring the other parameters.
 */
package unnamed;

public final class KeyedPairWriter extends Spec {
    public static final KeyedPairWriter instance = new KeyedPairWriter(0, 2, 1);

    public KeyedPairWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(RenderContext renderContext, DrawState drawState, PaintParams paintParams, ColorSpec colorSpec, Bounds bounds) {
        drawState.applyUpdate(renderContext.getArgument(0), (BinaryOperation) renderContext.getArgument(1));
    }
}
