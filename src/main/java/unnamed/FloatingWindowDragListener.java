/*
 * Touch listener that lets a floating window be dragged and remembers where it was left. A down
 * event records the window's position and the raw touch point. Each move offsets the window from
 * those recorded values and updates it through the service's window manager. On release, a drag
 * saves the new x and y to preferences, while a touch that never moved far enough is passed on as
 * a click.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.ralrofen.ship.clipboard.service.ShortcutService;
import kotlin.jvm.internal.Intrinsics;

public final class FloatingWindowDragListener implements View.OnTouchListener {
    public final WindowManager.LayoutParams layoutParams;
    public final ShortcutService service;
    public int initialX;
    public int initialY;
    public float initialRawX;
    public float initialRawY;
    public boolean dragged;

    public FloatingWindowDragListener(WindowManager.LayoutParams layoutParams, ShortcutService service) {
        this.layoutParams = layoutParams;
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Dereferencing both arguments makes a null view or event throw a NullPointerException
        // before any state changes.
        view.getClass();
        event.getClass();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                // The start values are kept so every move is measured from the down point, not
                // from the previous move.
                this.initialX = layoutParams.x;
                this.initialY = layoutParams.y;
                this.initialRawX = event.getRawX();
                this.initialRawY = event.getRawY();
                dragged = false;
                return true;
            }
            case MotionEvent.ACTION_UP -> {
                // A drag stores the final position under separate x and y keys so it can be
                // restored later.
                if (dragged) {
                    PreferenceUtils.putValue(service.getApplicationContext(), "floating_window_x", layoutParams.x, null, 24);
                    PreferenceUtils.putValue(service.getApplicationContext(), "floating_window_y", layoutParams.y, null, 24);
                    return true;
                }
                // No drag happened, so the release counts as a tap and triggers the view's click
                // handling.
                view.performClick();
                return false;
            }
            case MotionEvent.ACTION_MOVE -> {
                // Offsets are truncated to whole pixels; for example, a down at (100, 200) and a
                // move to (103.6, 207.2) give dx 3 and dy 7.
                int dx = (int) (event.getRawX() - this.initialRawX);
                int dy = (int) (event.getRawY() - this.initialRawY);

                // A move of at least 5 pixels on either axis counts as a drag. With dx 3 and dy 7,
                // the window moves to initialX + 3 and initialY + 7.
                if (Math.abs(dy) >= 5 || Math.abs(dx) >= 5) {
                    layoutParams.x = this.initialX + dx;
                    layoutParams.y = this.initialY + dy;

                    ViewManager windowManager = service.windowManager;
                    if (windowManager == null) {
                        // The service's window manager or floating view not yet being set is
                        // reported as an uninitialized-property error.
                        Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                        throw null;
                    }
                    View floatingView = service.floatingView;
                    if (floatingView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("floatingView");
                        throw null;
                    }
                    windowManager.updateViewLayout(floatingView, layoutParams);
                    dragged = true;
                    return true;
                }
                // A move below the threshold changes nothing and leaves the dragged flag as it
                // was.
                return false;
            }
            default -> {
                return false;
            }
        }
    }
}
