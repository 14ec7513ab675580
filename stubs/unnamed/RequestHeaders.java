// Stand-in for gRPC's renamed Metadata (request headers).
package unnamed;

public final class RequestHeaders {
}
