/*
 * Encodes a list of strings as a 4-byte element count followed by each string in list order, each
 * encoded by FfiConverterString. allocationSize, write and read keep this same layout, so a
 * written list reads back with the same length and order. The lift and lower methods give this
 * converter to the interface defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ck6;
import unnamed.iu6;
import unnamed.np0;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {
   public static final int $stable = 0;
   public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

   private FfiConverterSequenceString() {
   }

   // Sum of the item sizes plus a 4-byte length prefix.
   public long allocationSize_I7RO_PI(List<String> value) {
      // One size per string is collected here, then ck6.c combines them and 4 bytes are added for
      // the count prefix.
      ArrayList<iu6> sizes = new ArrayList<>(np0.f0(value, 10));

      for(String item : value) {
         long itemSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(new iu6(itemSize));
      }

      return ck6.c(sizes) + 4L;
   }

   public List<String> lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public List<String> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   public RustBuffer.ByValue lower(List<String> value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public List<String> read(ByteBuffer buf) {
      // The count is the prefix that write puts first; a negative value makes the ArrayList
      // constructor throw IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<String> items = new ArrayList<>(len);

      for(int index = 0; index < len; ++index) {
         // Each read consumes one string's bytes and advances buf, so the elements must be decoded
         // in sequence.
         items.add(FfiConverterString.INSTANCE.read(buf));
      }

      return items;
   }

   public void write(List<String> value, ByteBuffer buf) {
      // Count first so that read knows how many strings follow; an empty list writes only these 4
      // bytes.
      buf.putInt(value.size());
      Iterator<String> iterator = value.iterator();

      while(iterator.hasNext()) {
         String item = iterator.next();
         FfiConverterString.INSTANCE.write(item, buf);
      }

   }
}
