/*
 * Wraps a sample output and routes every write to it until told to discard, after which writes go
 * to a discarding output. Each call reads the atomic discardState to pick a route. In the
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA state, one more metadata write still reaches the active
 * output; that output is then reset and the state moves to DISCARDING. The upstream listener
 * always goes straight to the wrapped output.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchableTrackOutput implements SampleOutput {
   public final BufferedSampleOutput primaryExtractor;
   /**
    * This is the same object as primaryExtractor, and both fields are final.
    */
   public final BufferedSampleOutput activeOutput;
   public final DiscardingSampleOutput discardOutput;
   public final AtomicReference discardState;

   public SwitchableTrackOutput(BufferedSampleOutput primaryExtractor) {
      this.primaryExtractor = primaryExtractor;
      this.activeOutput = primaryExtractor;
      this.discardOutput = new DiscardingSampleOutput();
      this.discardState = new AtomicReference<>(DiscardState.PASS_THROUGH);
   }

   @Override
   public final void writeCodecData(int track, ByteBuffer2 data) {
      this.currentOutput().writeCodecData(track, data);
   }

   @Override
   public final void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
      this.currentOutput().writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
      AtomicReference state = this.discardState;
      // The check runs after forwarding, so the pending metadata is still written before the
      // active output is reset.
      if (state.get() == DiscardState.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
         this.activeOutput.reset(false);
         state.set(DiscardState.DISCARDING);
      }
   }

   @Override
   public final void writeSampleData(ByteBuffer2 input, int length, int track) {
      this.currentOutput().writeSampleData(input, length, track);
   }

   @Override
   public final int readFromInput(DataReader input, int length, boolean allowEndOfInput) throws IOException {
      return this.currentOutput().readFromInput(input, length, allowEndOfInput);
   }

   @Override
   public final int readFromInputAsync(DataReader input, int length, boolean allowEndOfInput) throws IOException {
      return this.currentOutput().readFromInputAsync(input, length, allowEndOfInput);
   }

   @Override
   public final void setUpstreamListener(UpstreamListener listener) {
      this.primaryExtractor.setUpstreamListener(listener);
   }

   public final SampleOutput currentOutput() {
      if (this.discardState.get() == DiscardState.DISCARDING) {
         return this.discardOutput;
      }
      return this.activeOutput;
   }
}
