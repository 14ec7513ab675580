// Stand-in for Firebase Realtime Database's renamed Path class (a list of child keys).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys are plain strings here, unlike Firebase's Path, which holds ChildKey objects.
 */
public final class Path2 {
    public final List<String> segments;

    public Path2(List<String> segments) {
        this.segments = new ArrayList<>(segments);
    }

    public Path2 append(Path2 child) {
        List<String> joined = new ArrayList<>(this.segments);
        joined.addAll(child.segments);
        return new Path2(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path2 && ((Path2) other).segments.equals(this.segments);
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }
}
