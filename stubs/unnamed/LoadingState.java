// Stand-in for a renamed image-loader Loading state (the placeholder painter, or null).
package unnamed;

import android.graphics.drawable.Drawable;

public final class LoadingState {
    public final Drawable painter;

    public LoadingState(Drawable painter) {
        this.painter = painter;
    }
}
