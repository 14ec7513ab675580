/*
 * A Kotlin no-argument function that always returns the flag fixed at construction, so turning
 * reordering on or off means building a new callback for the helper.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Whether a long press starts a drag: only while reordering (the value given when the helper was built). */
public final class DragStateCallback implements Function0<Boolean> {
    public final boolean allow;
    public final ClipListFragment fragment;

    public DragStateCallback(boolean allow, ClipListFragment fragment) {
        this.allow = allow;
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke() {
        return allow;
    }
}
