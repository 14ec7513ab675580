/*
 * Column scope helpers that append weight and alignment elements to a modifier chain.
 */
package unnamed;

public final class WeightModifiers implements ColumnScope {
    public static final WeightModifiers instance = new WeightModifiers();

    @Override
    public final ModifierRef weight(ModifierRef modifierRef, float f, boolean z) {
        // Zero, negative values and NaN all fail; positive infinity passes and is clamped to
        // Float.MAX_VALUE.
        if (!(f > 0.0d)) {
            Requirements.fail("invalid weight; must be greater than zero");
        }
        return modifierRef.then(new WeightElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, z));
    }

    @Override
    public final ModifierRef align(ModifierRef modifierRef, AlignmentRule alignment) {
        return modifierRef.then(new AlignElement(alignment));
    }
}
