/*
 * Resolves a barrier widget's position in a graph of layout edges. setUp links the barrier's start
 * edge to one edge of each child, chosen by barrierType: horizontal start or end for types 0 and
 * 1, vertical start or end for types 2 and 3. Children with visibility 8 are skipped unless
 * allowsGoneWidget is set. update then resolves that edge to the smallest child value for types 0
 * and 2, or the largest for 1 and 3, plus margin. applyToWidget copies the result into positionX
 * or positionY. setUp must run before update, because update reads the targets that setUp fills.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BarrierAnchor extends LayoutGuide {
    public BarrierAnchor(WidgetNode widget) {
        super(widget);
    }

    @Override
    public final void update(LayoutItem dovetailedQueue) {
        BarrierWidget widget = (BarrierWidget) this.widget;
        int t0 = widget.barrierType;
        LayoutEdge anchor = this.start;
        Iterator it = anchor.targets.iterator();
        // i holds the minimum and -1 marks it as not yet set; max starts at 0. With no targets,
        // types 0 and 2 resolve to margin - 1 and types 1 and 3 to margin.
        int i = -1;
        int max = 0;
        while (it.hasNext()) {
            int i2 = ((LayoutEdge) it.next()).value;
            if (i == -1 || i2 < i) {
                i = i2;
            }
            if (max < i2) {
                max = i2;
            }
        }
        // Example: child values 10, 40 and 25 with margin 8 give 18 for type 0 and 48 for type 1.
        if (t0 == 0 || t0 == 2) {
            anchor.resolve(i + widget.margin);
        } else {
            anchor.resolve(max + widget.margin);
        }
    }

    @Override
    public final void setUp() {
        WidgetNode widget = this.widget;
        if (widget instanceof BarrierWidget) {
            LayoutEdge anchor = this.start;
            // Marks the edge as resolved by this run's update rather than directly from its
            // targets.
            anchor.delegated = true;
            ArrayList targets = anchor.targets;
            BarrierWidget barrier = (BarrierWidget) widget;
            int t0 = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidget;
            int i = 0;
            if (t0 == 0) {
                // The edge kind is 4, 5, 6 or 7 for barrier types 0 to 3.
                anchor.kind = 4;
                for (; i < barrier.widgetCount; i++) {
                    WidgetNode child = barrier.widgets[i];
                    // Gone children (visibility 8) count only when allowsGoneWidget is true.
                    if (allowsGoneWidget || child.visibility != 8) {
                        LayoutEdge node = child.horizontalRun.start;
                        // Each child edge both notifies the anchor and becomes one of its targets,
                        // so update sees every included child.
                        node.dependents.add(anchor);
                        targets.add(node);
                    }
                }
                // The barrier's own start and end edges on the same axis are made to depend on the
                // anchor.
                addTargetDependency(this.widget.horizontalRun.start);
                addTargetDependency(this.widget.horizontalRun.end);
            } else if (t0 == 1) {
                anchor.kind = 5;
                for (; i < barrier.widgetCount; i++) {
                    WidgetNode child = barrier.widgets[i];
                    if (allowsGoneWidget || child.visibility != 8) {
                        LayoutEdge node = child.horizontalRun.end;
                        node.dependents.add(anchor);
                        targets.add(node);
                    }
                }
                addTargetDependency(this.widget.horizontalRun.start);
                addTargetDependency(this.widget.horizontalRun.end);
            } else if (t0 == 2) {
                anchor.kind = 6;
                for (; i < barrier.widgetCount; i++) {
                    WidgetNode child = barrier.widgets[i];
                    if (allowsGoneWidget || child.visibility != 8) {
                        LayoutEdge node = child.verticalRun.start;
                        node.dependents.add(anchor);
                        targets.add(node);
                    }
                }
                addTargetDependency(this.widget.verticalRun.start);
                addTargetDependency(this.widget.verticalRun.end);
            } else if (t0 == 3) {
                anchor.kind = 7;
                for (; i < barrier.widgetCount; i++) {
                    WidgetNode child = barrier.widgets[i];
                    if (allowsGoneWidget || child.visibility != 8) {
                        LayoutEdge node = child.verticalRun.end;
                        node.dependents.add(anchor);
                        targets.add(node);
                    }
                }
                addTargetDependency(this.widget.verticalRun.start);
                addTargetDependency(this.widget.verticalRun.end);
            }
        }
    }

    @Override
    public final void applyToWidget() {
        WidgetNode widget = this.widget;
        if (widget instanceof BarrierWidget) {
            int t0 = ((BarrierWidget) widget).barrierType;
            LayoutEdge anchor = this.start;
            // Types 0 and 1 lie on the horizontal axis, so they set positionX; types 2 and 3 set
            // positionY.
            if (t0 == 0 || t0 == 1) {
                widget.positionX = anchor.value;
            } else {
                widget.positionY = anchor.value;
            }
        }
    }

    @Override
    public final void clear() {
        // Drops the group and resets the edge so a later setUp can rebuild the links from scratch.
        this.group = null;
        this.start.reset();
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }

    /**
     * Makes a two-way link: the given edge is added to this run's start dependents, and that start
     * edge is added to the given edge's targets.
     */
    public final void addTargetDependency(LayoutEdge anchor) {
        LayoutEdge anchor2 = this.start;
        anchor2.dependents.add(anchor);
        anchor.targets.add(anchor2);
    }
}
