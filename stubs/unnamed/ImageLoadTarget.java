// Stand-in for a renamed image-loader Target interface (Coil-style start/success/error callbacks).
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageLoadTarget {
    void onStart(Drawable placeholder);

    void onSuccess(Drawable drawable);

    void onError(Drawable drawable);
}
