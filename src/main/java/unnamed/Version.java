/*
 * Value type for a version code: comparison, equality and hash use that code alone, toString
 * returns a fixed display string, and CURRENT is a shared instance built at class load.
 */
package unnamed;

public final class Version implements Comparable {
   public final int versionCode;
   public static final Version CURRENT;

   static {
      Version instance = new Version();
      CURRENT = instance;
   }

   public Version() {
      this.versionCode = 132106;
   }

   @Override
   public int compareTo(Object other) {
      // A non-Version argument throws ClassCastException.
      Version otherVersion = (Version) other;
      // The constructor always sets 132106, so every pair of instances compares 0.
      return this.versionCode - otherVersion.versionCode;
   }

   @Override
   public boolean equals(Object other) {
      Version version;
      if (this == other) {
         return true;
      } else {
         // Null or any other type gives false.
         if (other instanceof Version) {
            version = (Version) other;
         } else {
            version = null;
         }

         if (version == null) {
            return false;
         } else {
            return this.versionCode == version.versionCode;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.versionCode;
   }

   @Override
   public String toString() {
      return "2.4.10";
   }
}
