/*
 * Works on field elements held as ten long limbs, and on points held as three such arrays plus a
 * separate t array, using FieldMath for the arithmetic. addPoints and subPoints combine a point
 * with a precomputed CachedPoint and write into the result's own arrays. toNaf recodes a 256-bit
 * scalar into signed digits, load3 and load4 read little-endian integers from bytes, and isNonZero
 * tests a reduced element.
 */
package unnamed;

public abstract class Ed25519Ops {

    public static final PartialPoint basePoint;

    public static final byte[] encodedOrder = new byte[]{
        -19, -45, -11, 92, 26, 99, 18, 88, -42, -100, -9, -94, -34, -7, -34, 20,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 16
    };

    /**
     * Reduces a copy one limb longer, leaving the caller's array untouched, then serializes it and
     * returns true when any of the first 32 bytes is nonzero.
     */
    public static final boolean isNonZero(long[] limbs) {
        long[] copy = new long[limbs.length + 1];
        System.arraycopy(limbs, 0, copy, 0, limbs.length);
        FieldMath.reduce(copy);
        byte[] bytes = FieldMath.toBytes(copy);
        for (int i = 0; i < 32; i++) {
            if (bytes[i] != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes result's arrays while still reading other's, so result must not share arrays with
     * other: the first step overwrites result's first array with other's second plus first. The
     * difference and sum are then multiplied by cached terms, t by the product term, and the
     * doubled scaleByZ value goes into temp. The four outputs are sums and differences of those
     * products.
     */
    public static final void addPoints(PartialPoint result, PartialPoint other, CachedPoint cached) {
        long[] temp = new long[10];
        BackendRequest resultXyz = result.xyz;
        long[] x = (long[]) resultXyz.first;
        BackendRequest otherXyz = other.xyz;
        FieldMath.add(x, (long[]) otherXyz.second, (long[]) otherXyz.first);
        FieldMath.subtract((long[]) resultXyz.second, (long[]) otherXyz.second, (long[]) otherXyz.first);
        long[] y = (long[]) resultXyz.second;
        FieldMath.multiply(y, y, cached.diffTerm);
        long[] z = (long[]) resultXyz.third;
        x = (long[]) resultXyz.first;
        FieldMath.multiply(z, x, cached.sumTerm);
        long[] t = result.t;
        FieldMath.multiply(t, other.t, cached.productTerm);
        cached.scaleByZ(x, (long[]) otherXyz.third);
        FieldMath.add(temp, x, x);
        FieldMath.subtract(x, z, y);
        FieldMath.add(y, z, y);
        FieldMath.add(z, temp, t);
        FieldMath.subtract(t, temp, t);
    }

    /**
     * Masking with 255 stops negative bytes from sign-extending; bytes 1, 2, 3 give 1 + 2*256 +
     * 3*65536 = 197121.
     */
    public static final long load3(int offset, byte[] input) {
        long result = (long)(input[offset] & 255);
        result |= (long)(input[offset + 1] & 255) << 8;
        return result | (long)(input[offset + 2] & 255) << 16;
    }

    public static final long load4(int offset, byte[] input) {
        long result = load3(offset, input);
        return result | (long)(input[offset + 3] & 255) << 24;
    }

    /**
     * Starts from the 256 bits of a 32-byte scalar, least significant first, then folds each later
     * 1 bit within six places into the current digit while the digit stays within -15..15. For
     * example, bits at 0 and 1 become digit 3 at 0. Digit 1 with a bit four places up would give
     * 17, so the digit becomes -15, that bit is cleared and the carry loop adds 32 higher up.
     */
    public static final byte[] toNaf(byte[] scalar) {
        byte[] digits = new byte[256];

        for (int i = 0; i < 256; ++i) {
            digits[i] = (byte)(1 & (scalar[i >> 3] & 255) >> (i & 7));
        }

        for (int i = 0; i < 256; ++i) {
            if (digits[i] != 0) {
                for (int shift = 1; shift <= 6; ++shift) {
                    int next = i + shift;
                    if (next >= 256) {
                        break;
                    }

                    byte nextDigit = digits[next];
                    if (nextDigit != 0) {
                        byte current = digits[i];
                        if ((nextDigit << shift) + current > 15) {
                            if (current - (nextDigit << shift) >= -15) {
                                digits[i] = (byte)(current - (nextDigit << shift));

                                // Propagate the carry upwards.
                                for (; next < 256; ++next) {
                                    if (digits[next] == 0) {
                                        digits[next] = (byte)1;
                                        break;
                                    }

                                    digits[next] = (byte)0;
                                }
                                continue;
                            }
                            break;
                        }

                        digits[i] = (byte)(current + (nextDigit << shift));
                        digits[next] = (byte)0;
                    }
                }
            }
        }

        return digits;
    }

    /**
     * Same steps as addPoints, but the two cached terms swap roles and the final sum and
     * difference for z and t are exchanged.
     */
    public static final void subPoints(PartialPoint result, PartialPoint other, CachedPoint cached) {
        long[] temp = new long[10];
        BackendRequest resultXyz = result.xyz;
        long[] x = (long[]) resultXyz.first;
        BackendRequest otherXyz = other.xyz;
        FieldMath.add(x, (long[]) otherXyz.second, (long[]) otherXyz.first);
        FieldMath.subtract((long[]) resultXyz.second, (long[]) otherXyz.second, (long[]) otherXyz.first);
        long[] y = (long[]) resultXyz.second;
        FieldMath.multiply(y, y, cached.sumTerm);
        long[] z = (long[]) resultXyz.third;
        x = (long[]) resultXyz.first;
        FieldMath.multiply(z, x, cached.diffTerm);
        long[] t = result.t;
        FieldMath.multiply(t, other.t, cached.productTerm);
        cached.scaleByZ(x, (long[]) otherXyz.third);
        FieldMath.add(temp, x, x);
        FieldMath.subtract(x, z, y);
        FieldMath.add(y, z, y);
        FieldMath.subtract(z, temp, t);
        FieldMath.add(t, temp, t);
    }

    static {
        long[] y = new long[10];
        y[0] = 1L;
        long[] z = new long[10];
        z[0] = 1L;
        basePoint = new PartialPoint(new BackendRequest(new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L}, y, z, 24), new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L});
    }
}
