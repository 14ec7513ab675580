package unnamed;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

/**
 * 13: images picked for "create image clip". Saving them as image clips belongs to the image-clip
 * work (ImageCompressor, the share-image path), which is not built yet, so they are only logged.
 */
public final class ResultCallbackLambda implements ActivityResultCallback<List<Uri>> {
    public final ClipFlowFragment fragment;
    public final byte kind;

    public ResultCallbackLambda(ClipFlowFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(List<Uri> uris) {
        Log.i("ClipFlowFragment", "picked " + (uris == null ? 0 : uris.size()) + " image(s); image clips are not built yet");
    }
}
