/*
 * Encodes a list of floats as a 4-byte element count followed by each element in list order, with
 * FfiConverterFloat handling every element. allocationSize, write and read agree on this layout,
 * so the bytes that write emits can be read back by read into a list of the same length and order.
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

public final class FfiConverterSequenceFloat implements FfiConverterRustBuffer<List<Float>> {
   public static final int $stable = 0;
   public static final FfiConverterSequenceFloat INSTANCE = new FfiConverterSequenceFloat();

   private FfiConverterSequenceFloat() {
   }

   // Sum of the item sizes plus a 4-byte length prefix.
   public long allocationSize_I7RO_PI(List<Float> value) {
      // Each element's size is collected into the list, the list is combined by ck6.c, and 4 is
      // added for the count prefix.
      ArrayList<iu6> sizes = new ArrayList<>(np0.f0(value, 10));

      for(Float item : value) {
         // Unboxing a null element throws NullPointerException here, and it does the same in
         // write.
         long itemSize = FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(item.floatValue());
         sizes.add(new iu6(itemSize));
      }

      return ck6.c(sizes) + 4L;
   }

   public List<Float> lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public List<Float> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   public RustBuffer.ByValue lower(List<Float> value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<Float> value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public List<Float> read(ByteBuffer buf) {
      // The count comes from the 4-byte prefix that write puts first; a negative count makes the
      // ArrayList constructor throw IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<Float> items = new ArrayList<>(len);

      for(int index = 0; index < len; ++index) {
         items.add(FfiConverterFloat.INSTANCE.read(buf));
      }

      return items;
   }

   public void write(List<Float> value, ByteBuffer buf) {
      // The count goes first so that read knows how many elements follow; an empty list writes
      // only this prefix.
      buf.putInt(value.size());
      Iterator<Float> iterator = value.iterator();

      while(iterator.hasNext()) {
         float item = iterator.next().floatValue();
         FfiConverterFloat.INSTANCE.write(item, buf);
      }

   }
}
