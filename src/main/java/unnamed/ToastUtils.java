/*
 * Static helpers for showing toasts from a Context, plus a plain long equality check.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastUtils {
    /**
     * Returns true only when the two values are equal.
     */
    public static final boolean isSameValue(long startTime, long timeout) {
        return startTime == timeout;
    }

    /**
     * Shows text with duration flag 1 and gravity 17 at zero offsets; the other helpers use flag 0
     * with default placement.
     */
    public static final void showLongToast(Context con, String text) {
        Toast toast = Toast.makeText(con, text, 1);
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    public static final void showShortResId(Context checkedContext, int notNullResource) {
        Toast.makeText(checkedContext, notNullResource, 0).show();
    }

    public static final void showShortToast(Context checkedContext, String str) {
        Toast.makeText(checkedContext, str, 0).show();
    }
}
