/*
 * Container that exposes its entries as a list, its children, and whether it is sealed.
 */
package unnamed;

import java.util.List;

public interface EntryGroup extends Container {
    List getEntries();
    Children getChildren();
    boolean isSealed();
}
