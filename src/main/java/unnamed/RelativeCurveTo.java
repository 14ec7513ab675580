/*
 * Path command that holds three relative offset pairs, passing 2 to the PathCommand constructor.
 * equals, hashCode and toString each cover all six floats.
 */
package unnamed;

public final class RelativeCurveTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final String toString() {
        return TextHelper.appendAndClose(new StringBuilder("RelativeCurveTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1)
                .append(", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(", dx3=").append(this.dx3)
                .append(", dy3="), this.dy3, ')');
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: it starts from dx1's hash times 31, combines each
        // later field through mixHash with 31, and adds dy3's hash last.
        return Float.hashCode(this.dy3) + StringFormat.mixHash(this.dx3, StringFormat.mixHash(this.dy2, StringFormat.mixHash(this.dx2, StringFormat.mixHash(this.dy1,
                Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo)other;

        // Float.compare, not ==, so NaN equals NaN and 0.0f differs from -0.0f. This matches
        // Float.hashCode, so equal objects hash equally.
        if(Float.compare(this.dx1, relativeCurveTo.dx1) != 0) {
            return false;
        }

        if(Float.compare(this.dy1, relativeCurveTo.dy1) != 0) {
            return false;
        }

        if(Float.compare(this.dx2, relativeCurveTo.dx2) != 0) {
            return false;
        }

        if(Float.compare(this.dy2, relativeCurveTo.dy2) != 0) {
            return false;
        }

        if(Float.compare(this.dx3, relativeCurveTo.dx3) != 0) {
            return false;
        }

        return Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }
}
