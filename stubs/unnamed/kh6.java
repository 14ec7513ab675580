// Stand-in for a renamed library type of CrashlyticsHelper's merged members that no served package names (the tree
// does not tell which library interface declares which member CrashlyticsHelper overrides). Called members only.
package unnamed;

import java.io.Serializable;

public interface kh6 {
    void writeTypeAndValue(int type, Serializable value);
}
