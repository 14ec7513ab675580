/*
 * Counts down once for the system's long-press timeout, then marks the LongPressLinkMovement's
 * press as fired and calls its link handler's long click on the widget.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.ViewConfiguration;
import android.widget.TextView;

/** Fires the long press of a LongPressLinkMovement once the press has lasted the long-press timeout. */
public final class LongPressTimer extends CountDownTimer {
    public final LongPressLinkMovement movement;
    public final TextView widget;

    public LongPressTimer(LongPressLinkMovement movement, TextView widget) {
        // The timeout also serves as the tick interval, so ticks carry nothing and the empty
        // onTick ignores them.
        super(ViewConfiguration.getLongPressTimeout(), ViewConfiguration.getLongPressTimeout());
        this.movement = movement;
        this.widget = widget;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The flag is set before the handler is called, so it is already true while the handler
        // runs.
        movement.longPressFired = true;
        movement.linkHandler.onLongClick(widget);
    }
}
