/*
 * Wraps a 16-bit value read as unsigned. Ordering and the text form use value & 0xffff, while
 * equality and the hash use the raw short.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
   public final short data;

   public UnsignedShort(short data) {
      this.data = data;
   }

   @Override
   public final int compareTo(Object other) {
      short otherData = ((UnsignedShort) other).data;
      // Masking maps -1 to 65535, so a stored -1 sorts above 1 rather than below it.
      return kotlin.jvm.internal.Intrinsics.compare(this.data & 0xffff, otherData & 0xffff);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof UnsignedShort) {
         short otherData = ((UnsignedShort) other).data;
         if (this.data == otherData) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Short.hashCode(this.data);
   }

   @Override
   public final String toString() {
      // For example, a raw value of -2 prints as 65534.
      return String.valueOf(this.data & 65535);
   }
}
