/*
 * A static lookup table that translates a Mode ordinal into a switch case label, filled once at
 * class load.
 */
package unnamed;

// Maps mode ordinals to the case labels used by switch statements.
public abstract class ModeSwitchMapping {
    /**
     * Sized to the number of Mode values; ordinals not assigned below keep label 0. Indexes 0 to 6
     * are written (for example, ordinal 3 maps to label 1), so Mode needs at least seven values.
     */
    public static final int[] mapping = new int[Mode.allValues().length];

    static {
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
