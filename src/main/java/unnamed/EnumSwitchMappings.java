/*
 * Fills a table indexed by a5d ordinal, sized to a5d.c().length, so that ordinal 3 yields case 1
 * and ordinal 0 yields case 6. Each store has its own NoSuchFieldError catch, so a failed entry
 * leaves only that slot at 0 and the later stores still run.
 */
package unnamed;

/** Maps enum ordinals to the case numbers used by a switch over that enum. */
public abstract class EnumSwitchMappings {
    public static final int[] mapping = new int[a5d.c().length];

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
