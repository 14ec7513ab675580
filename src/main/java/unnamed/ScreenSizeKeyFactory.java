package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenSizeKeyFactory implements KeyFactory {

    public final Context context;

    public ScreenSizeKeyFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object createFetcher(CallContext data) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Uses the longer screen side, so portrait and landscape give the same key. For example
        // 1080 by 2400 gives 2400.
        int maxPx = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        SizeKey key = new SizeKey(maxPx);
        return new ImageFetcher(key, key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenSizeKeyFactory)) {
            return false;
        }
        return CoroutineBuilders.areEqual(context, ((ScreenSizeKeyFactory) other).context);
    }

    @Override
    public final int hashCode() {
        return context.hashCode();
    }
}
