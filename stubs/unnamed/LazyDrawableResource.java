// Stand-in for Glide's renamed LazyBitmapDrawableResource: a bitmap resource to be drawn with the given Resources.
package unnamed;

import android.content.res.Resources;

public final class LazyDrawableResource implements ImageResource {
    public final Resources resources;
    public final ImageResource bitmapResource;

    public LazyDrawableResource(Resources resources, ImageResource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }
}
