/*
 * A pass-through contract: createIntent returns its input intent unchanged, and parseResult wraps
 * the result code and data without inspecting them. Callers must therefore check for RESULT_OK
 * themselves; a cancellation arrives as a non-OK code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The settings screen's result contract (kind 3, the only kind its launchers use): the intent it is given is
 * started as it is (a document picker, the notification settings) and the answer comes back whole, result code
 * and data, as an ActivityResult.
 */
public final class SafContract extends ActivityResultContract<Intent, ActivityResult> {
    public final byte kind;

    public SafContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // intent can be null, for example on cancel, and ActivityResult then holds null data.
        return new ActivityResult(resultCode, intent);
    }
}
