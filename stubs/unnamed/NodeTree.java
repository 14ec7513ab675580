// Stand-in for Firebase Realtime Database's renamed immutable tree of nodes by path; set returns a new tree.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class NodeTree {
    public final Map<Path2, NodeValue> nodes;

    public NodeTree(Map<Path2, NodeValue> nodes) {
        this.nodes = new HashMap<>(nodes);
    }

    public NodeTree set(Path2 path, NodeValue node) {
        NodeTree copy = new NodeTree(this.nodes);
        copy.nodes.put(path, node);
        return copy;
    }
}
