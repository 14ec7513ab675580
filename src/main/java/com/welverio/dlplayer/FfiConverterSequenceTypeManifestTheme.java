/*
 * Encodes a list of ManifestTheme values as a 4-byte element count followed by each element in
 * list order, with FfiConverterTypeManifestTheme handling every element. The sizing, write and
 * read methods use this same layout, so a written list reads back with the same length and order.
 * The lift and lower methods pass this converter to the interface defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ck6;
import unnamed.iu6;
import unnamed.np0;

public final class FfiConverterSequenceTypeManifestTheme implements FfiConverterRustBuffer<List<ManifestTheme>> {
   public static final int $stable = 0;
   public static final FfiConverterSequenceTypeManifestTheme INSTANCE = new FfiConverterSequenceTypeManifestTheme();

   private FfiConverterSequenceTypeManifestTheme() {
   }

   // Sum of the item sizes plus a 4-byte length prefix.
   public long allocationSize_I7RO_PI(List<ManifestTheme> value) {
      // The size of each theme is gathered here, then ck6.c combines the sizes and 4 is added for
      // the count prefix.
      ArrayList<iu6> sizes = new ArrayList<>(np0.f0(value, 10));

      for(ManifestTheme item : value) {
         long itemSize = FfiConverterTypeManifestTheme.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(new iu6(itemSize));
      }

      return ck6.c(sizes) + 4L;
   }

   public List<ManifestTheme> lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public List<ManifestTheme> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   public RustBuffer.ByValue lower(List<ManifestTheme> value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<ManifestTheme> value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public List<ManifestTheme> read(ByteBuffer buf) {
      // The count is the 4-byte prefix from write; a negative count makes the ArrayList
      // constructor throw IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<ManifestTheme> items = new ArrayList<>(len);

      for(int index = 0; index < len; ++index) {
         // Each call consumes one element from buf, so the order matches the order in which write
         // emitted them.
         items.add(FfiConverterTypeManifestTheme.INSTANCE.read(buf));
      }

      return items;
   }

   public void write(List<ManifestTheme> value, ByteBuffer buf) {
      // The count is written first so that read can loop the right number of times; an empty list
      // yields only these 4 bytes.
      buf.putInt(value.size());
      Iterator<ManifestTheme> iterator = value.iterator();

      while(iterator.hasNext()) {
         ManifestTheme item = iterator.next();
         FfiConverterTypeManifestTheme.INSTANCE.write(item, buf);
      }

   }
}
