// Stand-in for gRPC OkHttp's renamed client stream TransportState (its lock and the stream-ready step).
package unnamed;

public abstract class TransportState {
    public final Object lock = new Object();

    public abstract void streamReady(RequestHeaders headers, String path);
}
