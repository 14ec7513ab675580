/*
 * Encodes an optional Manifest as one tag byte, 0 for absent and 1 for present, followed by the
 * Manifest's own encoding only when present. The size, write and read methods branch on null in
 * the same way and hand the present case to FfiConverterTypeManifest, while the lift and lower
 * methods pass this converter to the interface defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeManifest implements FfiConverterRustBuffer<Manifest> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeManifest INSTANCE = new FfiConverterOptionalTypeManifest();

   private FfiConverterOptionalTypeManifest() {
   }

   // One leading tag byte marks whether a value follows.
   public long allocationSize_I7RO_PI(Manifest value) {
      // Example: null takes 1 byte, and a Manifest whose own size is N takes N + 1, the same count
      // of bytes that write emits.
      if (value == null) {
         return 1L;
      } else {
         return FfiConverterTypeManifest.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
      }
   }

   public Manifest lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public Manifest liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   public RustBuffer.ByValue lower(Manifest value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(Manifest value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public void write(Manifest value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeManifest.INSTANCE.write(value, buf);
      }
   }

   public Manifest read(ByteBuffer buf) {
      // Only a 0 tag yields null; any other tag value is read as present, though write only emits
      // 1.
      if (buf.get() == 0) {
         return null;
      } else {
         return FfiConverterTypeManifest.INSTANCE.read(buf);
      }
   }
}
