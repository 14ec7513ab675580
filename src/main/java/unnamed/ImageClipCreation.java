/*
 * Result of creating an image clip: the image clip, whether it was inserted, and an optional
 * stored clip. It has value-style equality, hashing and text form.
 */
package unnamed;

public final class ImageClipCreation {
    public final Clip imageClip;
    public final boolean inserted;
    public final Clip storedClip;

    public ImageClipCreation(Clip imageClip, boolean inserted, Clip storedClip) {
        this.imageClip = imageClip;
        this.inserted = inserted;
        this.storedClip = storedClip;
    }

    @Override
    public final boolean equals(Object other) {
        ImageClipCreation that;
        if (this != other) {
            return other instanceof ImageClipCreation
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.imageClip, (that = (ImageClipCreation) other).imageClip)
                    && this.inserted == that.inserted
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.storedClip, that.storedClip);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // imageClip is hashed without a null check, so it must be non-null; storedClip may be null
        // and then adds 0. With hashes 7 and 5 and inserted true (1231), the result is
        // (7*31+1231)*31+5 = 44893.
        int result = (this.imageClip.hashCode() * 31 + Boolean.hashCode(this.inserted)) * 31;
        Clip stored = this.storedClip;
        return result + (stored == null ? 0 : stored.hashCode());
    }

    @Override
    public final String toString() {
        return "ImageClipCreation(imageClip=" + this.imageClip + ", inserted=" + this.inserted
                + ", storedClip=" + this.storedClip + ")";
    }
}
