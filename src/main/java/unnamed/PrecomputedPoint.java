/*
 * Precomputes values from a point over the Curve25519 field, each held in a ten-limb long array.
 * These are the sum and the difference of the third and second coordinates, a copy of the fourth
 * coordinate, and input.factor times D2.
 */
package unnamed;

public final class PrecomputedPoint extends PointBase {
   public final long[] precomputedNeg;

   public PrecomputedPoint(PointInput input) {
      this(input, new long[10], new long[10], new long[10], new long[10]);
   }

   // The arrays are created before the super call so they can be filled afterwards.
   private PrecomputedPoint(PointInput input, long[] sum, long[] difference, long[] copy, long[] product) {
      super(sum, difference, product);
      this.precomputedNeg = copy;
      BackendRequest coordinates = input.coordinates;
      Curve25519Field.add(sum, (long[])coordinates.third, (long[])coordinates.second);
      Curve25519Field.subtract(difference, (long[])coordinates.third, (long[])coordinates.second);
      System.arraycopy((long[])coordinates.fourth, 0, this.precomputedNeg, 0, 10);
      Curve25519Field.multiply(product, input.factor, Constants.D2);
   }

   @Override
   public final void multiplyBy(long[] result, long[] value) {
      // Multiplies value by the stored copy of the fourth coordinate, writing into result.
      Curve25519Field.multiply(result, value, this.precomputedNeg);
   }
}
