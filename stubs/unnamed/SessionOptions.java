// Stand-in for a renamed library session options class.
package unnamed;

public final class SessionOptions {
}
