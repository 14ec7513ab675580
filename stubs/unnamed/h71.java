// Stand-in for a renamed library type of CrashlyticsHelper's merged members that no served package names (the tree
// does not tell which library interface declares which member CrashlyticsHelper overrides). Called members only.
package unnamed;

public interface h71 {
    void reset();
}
