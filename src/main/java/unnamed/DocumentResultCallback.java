/*
 * Receives the system document picker's result and passes the picked URI to the activity's data
 * model: kind 0 imports from it and any other kind exports to it. A result other than RESULT_OK, a
 * result without an intent, or an intent without a URI ends the call with nothing done.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/**
 * The document picker's answer: kind 0 imports from the chosen document, kind 1 exports into it.
 */
public final class DocumentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SettingsActivity activity;
    public final byte kind;

    public DocumentResultCallback(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        if (uri == null) {
            return;
        }
        // Only 0 selects import; every other kind value, not just 1, falls through to export.
        if (kind == 0) {
            activity.dataModel.importFrom(uri);
        } else {
            activity.dataModel.exportTo(uri);
        }
    }
}
