// Stand-in for Volley's renamed Response class.
package unnamed;

public final class RequestResponse {
}
