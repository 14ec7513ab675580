package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** System clipboard helpers. */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    /** Puts text on the system clipboard as plain text. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("clip", text));
    }
}
