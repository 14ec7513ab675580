/*
 * One shape model class covering two variants chosen by kind. The first constructor sets kind 0
 * and takes a SizeProperty; the second sets kind 1 and takes a DimensionProperty. Both keep that
 * argument in the untyped size field. createOutline builds a RectangleRenderer for kind 0 and a
 * ShapeRenderer otherwise, passing this model to either.
 */
package unnamed;

public final class RectangleShapeFactory implements ShapeModel {
    public final Object size;

    public final int kind;
    public final String name;
    public final ShapeProperty position;
    public final PointProperty corner;
    public final boolean clip;

    public RectangleShapeFactory(String name, ShapeProperty position, SizeProperty size, PointProperty corner, boolean clip) {
        this.kind = 0;
        this.name = name;
        this.position = position;
        this.size = size;
        this.corner = corner;
        this.clip = clip;
    }

    public RectangleShapeFactory(String name, PointProperty corner, PointProperty position, DimensionProperty size, boolean clip) {
        this.kind = 1;
        this.name = name;
        this.corner = corner;
        this.position = position;
        this.size = size;
        this.clip = clip;
    }

    @Override
    public final ShapeContent createOutline(RenderDrawable drawable, Composition composition, ShapeLayer layer) {
        switch (this.kind) {
            case 0:
                return new RectangleRenderer(drawable, layer, this);
            default:
                return new ShapeRenderer(drawable, layer, this);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 gets the descriptive form; kind 1 uses Object.toString, since the
                // supertype here is an interface.
                return "RectangleShape{position=" + this.position + ", size=" + ((ShapeProperty) this.size) + "}";
            default:
                return super.toString();
        }
    }
}
