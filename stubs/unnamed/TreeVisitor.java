// Stand-in for Firebase Realtime Database's renamed ImmutableTree.TreeVisitor interface.
package unnamed;

public interface TreeVisitor {
    Object reduce(Path2 path, Object value, Object accumulator);
}
