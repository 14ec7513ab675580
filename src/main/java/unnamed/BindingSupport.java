/*
 * A constant answer: isSupported takes no input and always returns true, with no state to change
 * at run time.
 */
package unnamed;

/**
 * Whether visible rows may be rebound in place on resume (ClipListFragment.onResume). The rows'
 * binder supports it, so it is on.
 */
public final class BindingSupport {
    private BindingSupport() {
    }

    public static boolean isSupported() {
        return true;
    }
}
