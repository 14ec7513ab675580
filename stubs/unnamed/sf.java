// Stand-in for a renamed library type of CrashlyticsHelper's merged members that no served package names (the tree
// does not tell which library interface declares which member CrashlyticsHelper overrides). Called members only.
package unnamed;

/** A three-valued mode CrashlyticsHelper keeps as constants (NONE, SPACED, WRAPPED). */
public final class sf {
    public final int value;

    public sf(int value) {
        this.value = value;
    }
}
