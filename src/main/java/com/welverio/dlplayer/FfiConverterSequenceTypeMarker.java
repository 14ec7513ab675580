/*
 * Encodes a list of Marker values as a 4-byte element count followed by each marker in list order,
 * delegating every element to FfiConverterTypeMarker. allocationSize, write and read agree on this
 * layout, so a written list reads back with the same length and order. The lift and lower methods
 * pass this converter to the interface defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ck6;
import unnamed.iu6;
import unnamed.np0;

public final class FfiConverterSequenceTypeMarker implements FfiConverterRustBuffer<List<Marker>> {
   public static final int $stable = 0;
   public static final FfiConverterSequenceTypeMarker INSTANCE = new FfiConverterSequenceTypeMarker();

   private FfiConverterSequenceTypeMarker() {
   }

   // Sum of the item sizes plus a 4-byte length prefix.
   public long allocationSize_I7RO_PI(List<Marker> value) {
      // One size per marker is gathered here, then ck6.c combines the sizes and 4 is added for the
      // count prefix.
      ArrayList<iu6> sizes = new ArrayList<>(np0.f0(value, 10));

      for(Marker item : value) {
         long itemSize = FfiConverterTypeMarker.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(new iu6(itemSize));
      }

      return ck6.c(sizes) + 4L;
   }

   public List<Marker> lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public List<Marker> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   public RustBuffer.ByValue lower(List<Marker> value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<Marker> value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public List<Marker> read(ByteBuffer buf) {
      // The count is the prefix that write emits first; a negative value makes the ArrayList
      // constructor throw IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<Marker> items = new ArrayList<>(len);

      for(int index = 0; index < len; ++index) {
         // Each read advances buf past one marker, so the markers are decoded in the order they
         // were written.
         items.add(FfiConverterTypeMarker.INSTANCE.read(buf));
      }

      return items;
   }

   public void write(List<Marker> value, ByteBuffer buf) {
      // Count first so that read knows how many markers follow; an empty list writes only this
      // prefix.
      buf.putInt(value.size());
      Iterator<Marker> iterator = value.iterator();

      while(iterator.hasNext()) {
         Marker item = iterator.next();
         FfiConverterTypeMarker.INSTANCE.write(item, buf);
      }

   }
}
