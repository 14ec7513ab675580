/*
 * Fails a stream at once with a fixed non-OK status. Starting it closes each given subchannel with
 * that error, then closes the helper with the same status, the stored progress and empty metadata.
 */
package unnamed;

public final class ErrorPicker extends BaseClientStream {
  public final StreamProgress progress;
  public final TransportListener[] subchannels;
  public final FrameEvent error;
  public boolean started;

  public ErrorPicker(FrameEvent error, StreamProgress subchannelState, TransportListener[] subchannels) {
    Preconditions3.checkArgument("error must not be OK", !error.isOk());
    this.error = error;
    this.progress = subchannelState;
    this.subchannels = subchannels;
  }

  @Override
  public void start(StreamListener helper) {
    // start may run only once; a second call fails this check before any subchannel is touched.
    Preconditions3.checkState("already started", !started);
    started = true;
    for (TransportListener subchannel : this.subchannels) {
      subchannel.onClosed(error);
    }
    RequestMetadata headers = new RequestMetadata();
    helper.closed(error, progress, headers);
  }

  @Override
  public void describeTo(InsightBuilder helper) {
    helper.append(error, "error");
    helper.append(progress, "progress");
  }
}
