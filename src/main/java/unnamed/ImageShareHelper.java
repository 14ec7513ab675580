package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Gets image clips ready to leave the app. An image goes out as a content Uri, which needs the
 * app's file provider; that is not part of this build yet, so a list with an image clip is not
 * ready (the copy then shows "can't be copied"). Text clips need nothing.
 */
public final class ImageShareHelper {
    public final Context context;

    public ImageShareHelper(Context context) {
        this.context = context;
    }

    public boolean prepare(List<? extends Clip> items) {
        for (Clip clip : items) {
            if (clip.isImage()) {
                return false;
            }
        }
        return true;
    }
}
