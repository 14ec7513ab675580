/*
 * Walks a graph of layout edges to find the lowest or highest offset reachable when an edge sits
 * at a given offset. Targets that are edges of another guide are visited recursively at the offset
 * plus their margin, and barrier guides stop the walk. An end edge (for minBound) or a start edge
 * (for maxBound) also reaches across its own guide by the guide's size.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintBounds {
    // Smallest offset reachable from this edge through the edges that depend on it.
    public static long minBound(LayoutEdge layoutEdge, long j) {
        LayoutGuide layoutGuide = layoutEdge.guide;
        ArrayList arrayList = layoutEdge.targets;
        // An edge on a barrier guide contributes only its own offset.
        if (layoutGuide instanceof BarrierAnchor) {
            return j;
        }
        int size = arrayList.size();
        long minBound = j;
        for (int i = 0; i < size; i++) {
            LayoutItem layoutItem = (LayoutItem) arrayList.get(i);
            if (layoutItem instanceof LayoutEdge) {
                LayoutEdge layoutEdge3 = (LayoutEdge) layoutItem;
                // Targets on the same guide are skipped; the guide's opposite edge is reached only
                // through the size step below.
                if (layoutEdge3.guide != layoutGuide) {
                    minBound = Math.min(minBound, minBound(layoutEdge3, layoutEdge3.margin + j));
                }
            }
        }
        LayoutEdge layoutEdge4 = layoutGuide.end;
        LayoutEdge layoutEdge5 = layoutGuide.start;
        if (layoutEdge != layoutEdge4) {
            return minBound;
        }
        // For an end edge at 100 on a guide of size 30, whose start edge has no targets and margin
        // 8, j2 is 70 and the result is min(100, 70, 62) = 62.
        long j2 = j - layoutGuide.size();
        return Math.min(Math.min(minBound, minBound(layoutEdge5, j2)), j2 - layoutEdge5.margin);
    }

    // Largest offset reachable from this edge through the edges that depend on it.
    public static long maxBound(LayoutEdge layoutEdge, long j) {
        LayoutGuide layoutGuide = layoutEdge.guide;
        ArrayList arrayList = layoutEdge.targets;
        if (layoutGuide instanceof BarrierAnchor) {
            return j;
        }
        int size = arrayList.size();
        long maxBound = j;
        for (int i = 0; i < size; i++) {
            LayoutItem layoutItem = (LayoutItem) arrayList.get(i);
            if (layoutItem instanceof LayoutEdge) {
                LayoutEdge layoutEdge3 = (LayoutEdge) layoutItem;
                if (layoutEdge3.guide != layoutGuide) {
                    maxBound = Math.max(maxBound, maxBound(layoutEdge3, layoutEdge3.margin + j));
                }
            }
        }
        LayoutEdge layoutEdge4 = layoutGuide.start;
        LayoutEdge layoutEdge5 = layoutGuide.end;
        if (layoutEdge != layoutEdge4) {
            return maxBound;
        }
        // Mirror of minBound: from the start edge the end edge lies size further on, and the last
        // candidate is that offset minus the end edge's margin.
        long j2 = j + layoutGuide.size();
        return Math.max(Math.max(maxBound, maxBound(layoutEdge5, j2)), j2 - layoutEdge5.margin);
    }

    public LayoutGuide guide;
    public ArrayList edges;
}
