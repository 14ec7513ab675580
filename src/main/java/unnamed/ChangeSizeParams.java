/*
 * Immutable value that holds an alignment, a size function and an animation spec for a size
 * change, with value equality, hashing and a readable form. Equality compares only these three
 * fields. Hashing and the string form also include a clip flag that is always true, so two
 * instances can differ only through their three fields.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeSizeParams {
    public final Alignment alignment;
    public final Function1 size;
    public final AnimationSpec animationSpec;

    /**
     * The parameters come in the order alignment, animation spec, size, which is not the order the
     * fields are declared in.
     */
    public ChangeSizeParams(Alignment alignmentValue, AnimationSpec animationSpec, Function1 sizeFunction) {
        this.alignment = alignmentValue;
        this.size = sizeFunction;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ChangeSizeParams)) {
            return false;
        }

        ChangeSizeParams params = (ChangeSizeParams) object;

        if (!Intrinsics.areEqual(this.alignment, params.alignment)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.size, params.size)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.animationSpec, params.animationSpec)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so hashing needs all three fields to be
        // non-null.
        int result = this.alignment.hashCode();

        result = 31 * result + this.size.hashCode();
        result = 31 * result + this.animationSpec.hashCode();
        // The constant true term matches the clip=true that toString prints. It is the same for
        // every instance, so it never breaks agreement with equals.
        result = 31 * result + Boolean.hashCode(true);

        return result;
    }

    @Override
    public final String toString() {
        String alignmentString = String.valueOf(this.alignment);
        String sizeString = String.valueOf(this.size);
        String animationSpecString = String.valueOf(this.animationSpec);

        return "ChangeSize(alignment=" + alignmentString + ", size=" + sizeString + ", animationSpec=" + animationSpecString + ", clip=true)";
    }
}
