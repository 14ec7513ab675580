/*
 * Passes the given set to SetDelegate and adds no behaviour.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends SetDelegate {
    public SetWrapper(Set set) {
        super(set);
    }
}
