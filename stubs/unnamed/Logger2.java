// Stand-in for a renamed Timber-like logger's Forest: the planted trees (none until planted).
package unnamed;

public final class Logger2 {
    public static volatile MultiWrapper[] trees = new MultiWrapper[0];
}
