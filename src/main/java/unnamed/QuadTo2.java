/*
 * Immutable path command holding one x, y point, passing 1 to PathCommand. Equality uses
 * Float.compare, so NaN matches NaN and 0.0 differs from -0.0, consistent with Float.hashCode; the
 * hash is 31 times x's hash plus y's.
 */
package unnamed;

public final class QuadTo2 extends PathCommand {
    public final float x;
    public final float y;

    public QuadTo2(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuadTo2)) return false;
        QuadTo2 o = (QuadTo2) other;
        return Float.compare(this.x, o.x) == 0 && Float.compare(this.y, o.y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(y) + ((Float.hashCode(x) * 31));
    }

    public final String toString() {
        return Strings.buildWithFloat(new StringBuilder("ReflectiveQuadTo(x=").append(x).append(", y="), y, ')');
    }
}
