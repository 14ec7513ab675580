/*
 * Encodes a list of ManifestAnimation values as a 4-byte element count followed by each element in
 * list order, delegating each element to FfiConverterTypeManifestAnimation. The sizing, write and
 * read methods share this layout, so a written list reads back with the same length and order. The
 * lift and lower methods hand this converter to the interface defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ck6;
import unnamed.iu6;
import unnamed.np0;

public final class FfiConverterSequenceTypeManifestAnimation implements FfiConverterRustBuffer<List<ManifestAnimation>> {
   public static final int $stable = 0;
   public static final FfiConverterSequenceTypeManifestAnimation INSTANCE = new FfiConverterSequenceTypeManifestAnimation();

   private FfiConverterSequenceTypeManifestAnimation() {
   }

   // Sum of the item sizes plus a 4-byte length prefix.
   public long allocationSize_I7RO_PI(List<ManifestAnimation> value) {
      // Per-element sizes from FfiConverterTypeManifestAnimation are gathered here, then ck6.c
      // combines them and 4 is added for the count.
      ArrayList<iu6> sizes = new ArrayList<>(np0.f0(value, 10));

      for(ManifestAnimation item : value) {
         long itemSize = FfiConverterTypeManifestAnimation.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(new iu6(itemSize));
      }

      return ck6.c(sizes) + 4L;
   }

   public List<ManifestAnimation> lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public List<ManifestAnimation> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   public RustBuffer.ByValue lower(List<ManifestAnimation> value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<ManifestAnimation> value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public List<ManifestAnimation> read(ByteBuffer buf) {
      // The count is the 4-byte prefix written first by write; a negative count makes the
      // ArrayList constructor throw IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<ManifestAnimation> items = new ArrayList<>(len);

      for(int index = 0; index < len; ++index) {
         // Every call consumes one element's bytes from buf, so the elements are read strictly in
         // the order they were written.
         items.add(FfiConverterTypeManifestAnimation.INSTANCE.read(buf));
      }

      return items;
   }

   public void write(List<ManifestAnimation> value, ByteBuffer buf) {
      // Writing the count before the elements lets read size its loop; an empty list produces just
      // this 4-byte prefix.
      buf.putInt(value.size());
      Iterator<ManifestAnimation> iterator = value.iterator();

      while(iterator.hasNext()) {
         ManifestAnimation item = iterator.next();
         FfiConverterTypeManifestAnimation.INSTANCE.write(item, buf);
      }

   }
}
