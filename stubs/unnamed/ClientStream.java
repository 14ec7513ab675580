// Stand-in for gRPC OkHttp's renamed OkHttpClientStream (method, GET flag, transport state).
package unnamed;

public final class ClientStream {
    public StreamMethod method;
    public boolean useGet;
    public TransportState transportState;
}
