/*
 * An activity result contract with two modes chosen by kind. Kind 3 starts its input intent as it
 * is; any other kind builds a multi-select GET_CONTENT request for openable content, with the
 * input as the MIME type. parseResult is shared by both modes: it gathers the Uris of a multi-item
 * ClipData, or else falls back to the single data Uri.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 0: picks images (the input is the MIME type, see ImagePickRequests); the result is their Uris, empty when cancelled.
 * 3: the desktop trial's sign-in: starts the given intent (its result carries no Uris).
 */
public final class ResultContract extends ActivityResultContract<Object, List<Uri>> {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 3) {
            // In this mode the input must be an Intent; anything else throws ClassCastException.
            return (Intent) input;
        }
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(String.valueOf(input))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        // Cancelled or failed results, and results without an intent, give an empty list rather
        // than null, so callers can always iterate. For example, a kind 3 sign-in that returns
        // RESULT_OK with neither ClipData nor data also gives an empty list.
        if (intent == null || resultCode != android.app.Activity.RESULT_OK) {
            return uris;
        }
        ClipData clipData = intent.getClipData();
        // A multi-selection arrives in ClipData, while a single pick may come only as getData, so
        // both are read, ClipData first.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                // ClipData items without a Uri, such as text-only items, are skipped.
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }
}
