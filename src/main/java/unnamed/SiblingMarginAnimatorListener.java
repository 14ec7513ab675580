/*
 * Animator listener that moves a side sheet's sibling view on every frame. It interpolates a
 * margin offset from startOffset toward 0 by the animation's progress and applies it through the
 * behavior's SheetEdgeDelegate, then asks the sibling to lay out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SiblingMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startOffset;
    public final View siblingView;

    public SiblingMarginAnimatorListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startOffset, View view) {
        this.behavior = sideSheetBehavior;
        this.layoutParams = marginLayoutParams;
        this.startOffset = startOffset;
        this.siblingView = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        // The delegate is read from the behavior's field a on each frame rather than cached in
        // this listener.
        SheetEdgeDelegate delegate = this.behavior.a;
        float animatedFraction = it.getAnimatedFraction();
        // Interpolates between startOffset and 0 by the animated fraction; if lerp is linear, a
        // startOffset of 200 at fraction 0.25 gives 150.
        int offset = AnimationMath.lerp(this.startOffset, animatedFraction, 0);
        delegate.applySiblingMargin(this.layoutParams, offset);
        // Changing margin values in place has no visible effect until a new layout pass, so the
        // request is made after each update.
        this.siblingView.requestLayout();
    }
}
