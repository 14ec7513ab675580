/*
 * Registers a back handler for a lifecycle owner and returns it, so the caller can disable or
 * remove it later.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/** androidx.activity's addCallback(owner) { ... } with its default enabled = true. */
public final class BackPressCallbacks {
    private BackPressCallbacks() {}

    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Callback3 onBackPressed) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The handler receives the callback itself, so it can set isEnabled to false and
                // let later presses fall through.
                onBackPressed.invoke(this);
            }
        };
        dispatcher.addCallback(owner, callback);
        return callback;
    }
}
