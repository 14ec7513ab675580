// Stand-in for a renamed Firebase Realtime Database lookup of the value stored at a path.
package unnamed;

public interface ChildLookup {
    Object get(Path2 path);
}
