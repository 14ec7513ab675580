/*
 * Encodes an optional ManifestInitial as one tag byte, 0 for absent and 1 for present, then the
 * value's own encoding only when present. The size, write and read methods make the same null
 * branch and give the present case to FfiConverterTypeManifestInitial, while the lift and lower
 * methods pass this converter to the interface defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeManifestInitial implements FfiConverterRustBuffer<ManifestInitial> {
   public static final int $stable = 0;
   /**
    * The constructor is private, so this is the one instance the class creates.
    */
   public static final FfiConverterOptionalTypeManifestInitial INSTANCE = new FfiConverterOptionalTypeManifestInitial();

   private FfiConverterOptionalTypeManifestInitial() {
   }

   // One leading tag byte marks whether a value follows.
   public long allocationSize_I7RO_PI(ManifestInitial value) {
      // Example: null needs 1 byte, and a value whose own size is N needs N + 1, matching write.
      if (value == null) {
         return 1L;
      } else {
         return FfiConverterTypeManifestInitial.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
      }
   }

   public ManifestInitial lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public ManifestInitial liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   public RustBuffer.ByValue lower(ManifestInitial value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(ManifestInitial value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public void write(ManifestInitial value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeManifestInitial.INSTANCE.write(value, buf);
      }
   }

   public ManifestInitial read(ByteBuffer buf) {
      // Any nonzero tag is taken as present; write itself only emits 1.
      if (buf.get() == 0) {
         return null;
      } else {
         return FfiConverterTypeManifestInitial.INSTANCE.read(buf);
      }
   }
}
