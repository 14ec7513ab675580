/*
 * Records guideline settings and writes them onto a ConstraintWidget when apply runs. The widget
 * comes either from setConstraintWidget or from lazy creation in createConstraintWidget, and one
 * of these must happen before apply, which dereferences it. The object reports no dependency node
 * and is identified by its key field.
 */
package unnamed;

public final class GuidelineAnchor implements ApplyCallback, Keyed {

    public final StateManager state;

    /**
     * The value -1 marks an offset as unset; percent is used whenever it exceeds -1.0, so its
     * default of 0.0 applies when neither offset is set.
     */
    public int beginOffset = -1;
    public int endOffset = -1;
    public float percent = 0.0F;
    public ConstraintWidget constraintWidget;
    public boolean isEnabled;
    public String key;

    public GuidelineAnchor(StateManager state) {
        this.state = state;
    }

    @Override
    public final void setConstraintWidget(WidgetBase widgetBase) {
        ConstraintWidget widget;
        // A widget of any other type clears the field rather than keeping an earlier one.
        if (widgetBase instanceof ConstraintWidget) {
            widget = (ConstraintWidget) widgetBase;
        } else {
            widget = null;
        }

        this.constraintWidget = widget;
    }

    @Override
    public final void apply() {
        this.constraintWidget.W(this.isEnabled ? 1 : 0);

        // beginOffset takes precedence over endOffset, which takes precedence over percent; for
        // example, beginOffset 16 writes r0 = -1.0, s0 = 16 and t0 = -1 and ignores the other two.
        // A negative offset other than -1 writes nothing.
        if (this.beginOffset != -1) {
            ConstraintWidget c = this.constraintWidget;
            if (this.beginOffset > -1) {
                c.r0 = -1.0F;
                c.s0 = this.beginOffset;
                c.t0 = -1;
            } else {
                c.getClass();
            }
        } else if (this.endOffset != -1) {
            ConstraintWidget c = this.constraintWidget;
            if (this.endOffset > -1) {
                c.r0 = -1.0F;
                c.s0 = -1;
                c.t0 = this.endOffset;
            } else {
                c.getClass();
            }
        } else if (this.percent > -1.0F) {
            ConstraintWidget c = this.constraintWidget;

            c.r0 = this.percent;
            c.s0 = -1;
            c.t0 = -1;
        } else {
            ConstraintWidget c = this.constraintWidget;
            c.getClass();
        }

    }


    @Override
    public final ApplyCallback getDependencyNode() {
        return null;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final WidgetBase createConstraintWidget() {
        ConstraintWidget widget = this.constraintWidget;
        if (widget == null) {
            ConstraintWidget c = new ConstraintWidget();
            this.constraintWidget = c;
            widget = this.constraintWidget;
        }

        return widget;
    }
}
