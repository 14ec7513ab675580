/*
 * Value pair of a SnapshotBlob and a SnapshotResult, with hand-written equals, hashCode and
 * toString.
 */
package unnamed;

public final class SnapshotBlobAndResult {
   public final SnapshotBlob snapshotBlob;
   public final SnapshotResult snapshotResult;

   public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
      this.snapshotBlob = snapshotBlob;
      this.snapshotResult = snapshotResult;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof SnapshotBlobAndResult) {
         SnapshotBlobAndResult that = (SnapshotBlobAndResult)other;
         SnapshotBlob blob = this.snapshotBlob;
         SnapshotBlob otherBlob = that.snapshotBlob;
         boolean blobsMatch;
         // Both fields are matched by identity (==), and a null blob matches only a null blob.
         if (blob == null) {
            blobsMatch = otherBlob == null;
         } else {
            blobsMatch = blob == otherBlob;
         }

         return blobsMatch && this.snapshotResult == that.snapshotResult;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      SnapshotBlob blob = this.snapshotBlob;
      int blobHash;
      if (blob == null) {
         blobHash = 0;
      } else {
         blobHash = blob.hashCode();
      }

      // Multiplication binds tighter than XOR, so this is ((blobHash ^ 1000003) * 1000003) ^
      // resultHash. For a null blob the left part overflows to -721379959. snapshotResult is
      // dereferenced here and in toString, so it must be non-null.
      return (blobHash ^ 1000003) * 1000003 ^ this.snapshotResult.hashCode();
   }

   @Override
   public final String toString() {
      String blobText = String.valueOf(this.snapshotBlob);
      String resultText = this.snapshotResult.toString();
      int blobLength = blobText.length();
      int resultLength = resultText.length();
      // The capacity is exact: the two fixed labels take 35 + 17 = 52 chars, plus both texts and 1
      // for the closing brace.
      StringBuilder builder = new StringBuilder((blobLength + 52) + resultLength + 1);
      ErrorCodes.appendAll(builder, "SnapshotBlobAndResult{snapshotBlob=", blobText, ", snapshotResult=", resultText);
      builder.append("}");
      return builder.toString();
   }
}
