package unnamed;

/**
 * clip is not stored and is always true. It still enters hashCode and toString but not equals.
 */
public final class ChangeSizeParams {
    public final AlignmentValue alignment;
    public final ClipStore size;
    public final AnimationSpec animationSpec;

    /**
     * The parameter order (alignment, spec, size) differs from the field order.
     */
    public ChangeSizeParams(AlignmentValue alignmentValue, AnimationSpec animationSpec, ClipStore sizeFunction) {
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

        if (!CoroutineBuilders.areEqual(this.alignment, params.alignment)) {
            return false;
        }

        if (!CoroutineBuilders.areEqual(this.size, params.size)) {
            return false;
        }

        if (!CoroutineBuilders.areEqual(this.animationSpec, params.animationSpec)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls each field's hashCode and throws NullPointerException on a null field,
        // while toString prints "null".
        int result = this.alignment.hashCode();

        result = 31 * result + this.size.hashCode();
        result = 31 * result + this.animationSpec.hashCode();
        // This fixed term stands for clip=true and is the same for every instance.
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
