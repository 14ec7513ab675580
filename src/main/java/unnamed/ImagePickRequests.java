/*
 * Hands the image picker its MIME filter, typed as Object for the result contract.
 */
package unnamed;

/** The request for the image picker (ResultContract): any image type. */
public final class ImagePickRequests {
    private ImagePickRequests() {
    }

    public static Object create() {
        return "image/*";
    }
}
