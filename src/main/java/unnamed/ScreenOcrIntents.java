/*
 * A static factory for the explicit intent to the OCR activity; the class can't be instantiated.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralrofen.ship.clipboard.ui.activity.ScreenOcrActivity;

/** Opens the screen OCR screen from a service (a new task). */
public final class ScreenOcrIntents {
    private ScreenOcrIntents() {}

    public static Intent create(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is
        // not an activity, such as a service.
        return new Intent(context, ScreenOcrActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
