// Stand-in for a renamed library type of CrashlyticsHelper's merged members that no served package names (the tree
// does not tell which library interface declares which member CrashlyticsHelper overrides). Called members only.
package unnamed;

/** An output that takes a run of bytes (CrashlyticsHelper.writeBytes writes into it). */
public abstract class a2 {
    public abstract void w(byte[] bytes, int offset, int size);
}
