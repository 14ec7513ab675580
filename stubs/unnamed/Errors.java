// Stand-in for protobuf-lite's renamed helper that throws for an unsupported message type.
package unnamed;

public final class Errors {
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
