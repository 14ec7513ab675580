/*
 * Holds the state of one monitored session: a set of items, the session object, the selected item
 * and a monitoring flag. startMonitoring and stopMonitoring only toggle that flag. The object
 * creates its own main-thread coroutine scope when it is built, and getCoroutineScope hands that
 * scope out.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * A monitored session and its items, as ActionDispatcher's case 0 turns it on and off: on, monitoring starts;
 * off, each item (and the selected one) gets its cleanup, the items are dropped and monitoring stops.
 */
public final class SessionController {
    /**
     * The set starts with capacity 0 and grows as items are added.
     */
    public final MutableScatterSet items = new MutableScatterSet(0);
    public Object session;
    public Item selected;
    public boolean monitoring;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public final void startMonitoring() {
        monitoring = true;
    }

    public final void stopMonitoring() {
        monitoring = false;
    }

    public final CoroutineScope getCoroutineScope() {
        return scope;
    }
}
