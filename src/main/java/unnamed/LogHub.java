/*
 * Holds one shared MultiWrapper, built when the class loads; the private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

/** The log tree the sync callbacks tag their lines through (MultiWrapper.setTag). */
public final class LogHub {
    public static final MultiWrapper wrapper = new MultiWrapper((byte) 21);

    private LogHub() {}
}
