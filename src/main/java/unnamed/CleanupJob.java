/*
 * A coroutine block that marks its item released. For kind 1 it also clears the controller's
 * selection if the selection still points at this item.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The cleanup coroutine of one session item (ActionDispatcher case 0): kind 0 a stored item, 1 the selected one. */
@SuppressWarnings("rawtypes")
public final class CleanupJob implements Function2 {
    public final SessionController controller;
    public final Item item;
    public final byte kind;

    public CleanupJob(SessionController controller, Item item, Continuation completion, byte kind) {
        this.controller = controller;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        item.released = true;
        // Compared by identity, so a different item selected in the meantime stays selected.
        if (kind == 1 && controller.selected == item) {
            controller.selected = null;
        }
        return Unit.INSTANCE;
    }
}
