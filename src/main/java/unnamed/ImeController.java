/*
 * Shows and hides the soft keyboard through the view's WindowInsetsController, falling back to the
 * base class when there is no view or no controller.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController extends ImeControllerBase {

    public View view;

    /**
     * A listener that records into a flag is added, and the flag is read right after the add, so
     * only a value set during registration counts. While the flag is still false,
     * InputMethodManager also hides the keyboard for the view's window. The listener is removed
     * before the controller hides the IME insets.
     */
    @Override
    public final void hide() {
        View view = this.view;
        WindowInsetsController windowInsetsController = null;
        if (view != null) windowInsetsController = view.getWindowInsetsController();
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ImeControlListener onControllableInsetsChangedListener =
                    new ImeControlListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(
                    onControllableInsetsChangedListener);
            boolean controllable = atomicBoolean.get();
            if (!controllable && view != null) {
                ((InputMethodManager)
                        view.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(
                    onControllableInsetsChangedListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
        } else {
            super.hide();
        }
    }


    /**
     * When a controller exists it shows the IME insets, and the base show runs in every case
     * afterwards.
     */
    @Override
    public final void show() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = null;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.show();
    }

    public ImeController(Object owner, int mode) {
        super(owner, mode);
    }
}
