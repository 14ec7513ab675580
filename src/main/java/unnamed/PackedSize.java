/*
 * Immutable pair of long values, compared and hashed by both, with a shared ZERO instance.
 */
package unnamed;

public final class PackedSize {
    public static final PackedSize ZERO = new PackedSize(0L, 0L);
    public final long packed;
    public final long secondary;

    public PackedSize(long packed, long secondary) {
        this.packed = packed;
        this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PackedSize) {
            PackedSize that = (PackedSize) other;
            if (this.packed == that.packed) {
                return this.secondary == that.secondary;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing with 31 makes the hash depend on order: (1, 2) gives 33 while (2, 1) gives 63.
        return Long.hashCode(this.packed) * 31 + Long.hashCode(this.secondary);
    }
}
