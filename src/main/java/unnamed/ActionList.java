/*
 * Keeps a raw list of actions; run passes each element to one callback, in list order.
 */
package unnamed;

import java.util.ArrayList;

/** OnboardingActions' list of actions; run hands each to the callback (ActionDispatcher case 11). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActionList extends ArrayList {
    public final void run(Callback3 callback) {
        for (Object action : this) {
            callback.invoke(action);
        }
    }
}
