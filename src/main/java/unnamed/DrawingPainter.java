/*
 * Compose draw modifier node whose draw step hands the draw scope to the function held in
 * drawAction.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;
import kotlin.jvm.functions.Function1;

public final class DrawingPainter extends Modifier.Node implements DrawModifierNode {
    /**
     * Must be set before the node first draws, because draw invokes it without a null check.
     */
    public Function1 drawAction;

    @Override
    public final void draw(ContentDrawScope scope) {
        this.drawAction.invoke(scope);
    }
}
