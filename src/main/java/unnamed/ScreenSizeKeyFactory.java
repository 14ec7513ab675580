/*
 * Coil SizeResolver that ignores its continuation and returns a square Size. Both sides equal the
 * larger of the display's width and height in pixels, read from the context's resources on each
 * call; a 1080 x 2400 display gives 2400 x 2400. Equality and hash code follow the wrapped
 * context, so two resolvers over the same context compare equal.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import coil.size.Dimension;
import coil.size.Size;
import coil.size.SizeResolver;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSizeKeyFactory implements SizeResolver {

    public final Context context;

    public ScreenSizeKeyFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object size(Continuation data) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int maxPx = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Dimension.Pixels key = new Dimension.Pixels(maxPx);
        return new Size(key, key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenSizeKeyFactory)) {
            return false;
        }
        return Intrinsics.areEqual(context, ((ScreenSizeKeyFactory) other).context);
    }

    @Override
    public final int hashCode() {
        return context.hashCode();
    }
}
