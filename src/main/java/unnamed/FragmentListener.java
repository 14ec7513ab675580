/*
 * A no-argument callback that takes the fragment out of selection mode and returns Unit.INSTANCE,
 * the value a Kotlin caller expects from a function that returns nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 6: the selection action mode was closed, so the list leaves selection mode. */
public final class FragmentListener implements NoArgCallback {
    public final ClipListFragment fragment;
    public final byte kind;

    public FragmentListener(ClipListFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        fragment.exitSelectionMode();
        return Unit.INSTANCE;
    }
}
