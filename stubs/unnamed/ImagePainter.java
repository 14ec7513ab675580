// Stand-in for a renamed image-loader painter (Coil-style AsyncImagePainter): its load state and drawable painter.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImagePainter {
    public LoadingState state;

    public void updateState(LoadingState state) {
        this.state = state;
    }

    /** A drawable is painted from its own mutable copy. */
    public Drawable toPainter(Drawable drawable) {
        return drawable.mutate();
    }
}
