/*
 * Turns streaming-listener callbacks into calls on a ClipboardSink. A clip item is repackaged as a
 * ClipPayload, and each file descriptor is wrapped in an auto-closing input stream and emitted as
 * a ClipStream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ClipboardDataCallback extends StreamingResponseListenerStub {
   public final ClipboardSink clipboardSink;
   public final ReaderConfig readerConfig;

   public ClipboardDataCallback(ClipboardSink clipboardSink, ReaderConfig readerConfig) {
      this.clipboardSink = clipboardSink;
      this.readerConfig = readerConfig;
   }

   @Override
   public final void onClipItem(ClipItem clipItem) {
      ClipPayload payload = new ClipPayload(clipItem.description, clipItem.data);
      this.clipboardSink.emitClip(payload);
   }

   @Override
   public final void onStreamWithConfig(ParcelFileDescriptor descriptor, ReaderConfig config) {
      ClipStream stream = new ClipStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), config);
      this.clipboardSink.emitStream(stream);
   }

   /**
    * Uses the reader config stored at construction, whereas onStreamWithConfig takes its config
    * from the caller on each call.
    */
   @Override
   public final void onStream(ParcelFileDescriptor descriptor) {
      ClipStream stream = new ClipStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), this.readerConfig);
      this.clipboardSink.emitStream(stream);
   }
}
