/*
 * Only stores the long; nothing here splits it into its two floats.
 */
package unnamed;

/** A packed pair of floats (two 32-bit halves of one long), as ActionDispatcher case 10 takes it. */
public final class FloatBits {
    public final long bits;

    public FloatBits(long bits) {
        this.bits = bits;
    }
}
