/*
 * Encodes a list of ManifestStateMachine values as a 4-byte element count followed by each element
 * in list order, delegating every element to FfiConverterTypeManifestStateMachine. The sizing,
 * write and read methods follow this single layout, so a written list reads back with its length
 * and order unchanged. The lift and lower methods pass this converter to the interface defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ck6;
import unnamed.iu6;
import unnamed.np0;

public final class FfiConverterSequenceTypeManifestStateMachine implements FfiConverterRustBuffer<List<ManifestStateMachine>> {
   public static final int $stable = 0;
   public static final FfiConverterSequenceTypeManifestStateMachine INSTANCE = new FfiConverterSequenceTypeManifestStateMachine();

   private FfiConverterSequenceTypeManifestStateMachine() {
   }

   // Sum of the item sizes plus a 4-byte length prefix.
   public long allocationSize_I7RO_PI(List<ManifestStateMachine> value) {
      // Element sizes from FfiConverterTypeManifestStateMachine are gathered into this list, then
      // ck6.c combines them and 4 is added for the count prefix.
      ArrayList<iu6> sizes = new ArrayList<>(np0.f0(value, 10));

      for(ManifestStateMachine item : value) {
         long itemSize = FfiConverterTypeManifestStateMachine.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(new iu6(itemSize));
      }

      return ck6.c(sizes) + 4L;
   }

   public List<ManifestStateMachine> lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   public List<ManifestStateMachine> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   public RustBuffer.ByValue lower(List<ManifestStateMachine> value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<ManifestStateMachine> value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   public List<ManifestStateMachine> read(ByteBuffer buf) {
      // The count is the 4-byte prefix that write emits first; if it is negative, the ArrayList
      // constructor throws IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<ManifestStateMachine> items = new ArrayList<>(len);

      for(int index = 0; index < len; ++index) {
         // Each read advances buf past one element, so the elements come back in the order they
         // were written.
         items.add(FfiConverterTypeManifestStateMachine.INSTANCE.read(buf));
      }

      return items;
   }

   public void write(List<ManifestStateMachine> value, ByteBuffer buf) {
      // The count precedes the elements so that read knows when to stop; an empty list writes only
      // this prefix.
      buf.putInt(value.size());
      Iterator<ManifestStateMachine> iterator = value.iterator();

      while(iterator.hasNext()) {
         ManifestStateMachine item = iterator.next();
         FfiConverterTypeManifestStateMachine.INSTANCE.write(item, buf);
      }

   }
}
