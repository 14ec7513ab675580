/*
 * Immutable 128-bit identifier stored as two longs, with value equality, unsigned ordering and the
 * standard dashed hex text form. The high half supplies the first three groups of the text and the
 * low half the last two.
 */
package unnamed;

import java.io.Serializable;

public final class UuidValue implements Comparable, Serializable {
    public static final UuidValue EMPTY = new UuidValue(0L, 0L);
    public final long highBits;
    public final long lowBits;

    public UuidValue(long highBits, long lowBits) {
        this.highBits = highBits;
        this.lowBits = lowBits;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        UuidValue other = (UuidValue) obj;
        // Comparing with null fails here with a NullPointerException rather than later.
        other.getClass();
        long otherHigh = other.highBits;
        long high = this.highBits;
        if (high != otherHigh) {
            // XOR with Long.MIN_VALUE flips the sign bit so that a signed compare orders the
            // values as unsigned. For example, a high half of -1 (all bits set) ranks above 1: -1
            // becomes Long.MAX_VALUE and 1 becomes Long.MIN_VALUE + 1.
            return Long.compare(high ^ Long.MIN_VALUE, Long.MIN_VALUE ^ otherHigh);
        }
        long otherLow = other.lowBits;
        return Long.compare(this.lowBits ^ Long.MIN_VALUE, otherLow ^ Long.MIN_VALUE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UuidValue)) {
            return false;
        }
        UuidValue other = (UuidValue) obj;
        return this.highBits == other.highBits && this.lowBits == other.lowBits;
    }

    public final int hashCode() {
        // The halves are XORed before hashing, so equal values always hash alike; values with
        // swapped halves also collide.
        return Long.hashCode(this.highBits ^ this.lowBits);
    }

    public final String toString() {
        // 36 bytes: 32 hex digits in groups of 8-4-4-4-12 plus four dashes at indexes 8, 13, 18
        // and 23.
        byte[] chars = new byte[36];
        HexWriter.writeHex(this.highBits, chars, 0, 0, 4);
        // 45 is the ASCII code for '-'.
        chars[8] = 45;
        HexWriter.writeHex(this.highBits, chars, 9, 4, 6);
        chars[13] = 45;
        HexWriter.writeHex(this.highBits, chars, 14, 6, 8);
        chars[18] = 45;
        HexWriter.writeHex(this.lowBits, chars, 19, 0, 2);
        chars[23] = 45;
        HexWriter.writeHex(this.lowBits, chars, 24, 2, 8);
        return StringUtils2.fromAscii(chars);
    }
}
