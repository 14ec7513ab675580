/*
 * Value holding a label with its height and width; the constructor takes height before width.
 */
package unnamed;

public final class LabelSize {
    public final float height;
    public final String label;
    public final float width;

    public LabelSize(String str, float f, float f2) {
        this.label = str;
        this.height = f;
        this.width = f2;
    }
}
