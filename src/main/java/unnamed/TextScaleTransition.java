/*
 * Transition that records each TextView's horizontal scale under one key at start and end. It then
 * builds a ValueAnimator between the two values that sets both scale axes on the end view. Views
 * that are not TextViews record nothing and get no animator. A missing value counts as 1.0, and
 * equal start and end scales produce no animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

/**
 * Animates a TextView's scale (both axes) between the horizontal scales captured at start and end.
 */
public final class TextScaleTransition extends Transition {

    @Override
    public final void captureStartValues(TransitionValues values) {
        View view = values.view;
        if (view instanceof TextView) {
            View view2 = (TextView) view;
            Map transitionValues = values.values;
            float f = view2.getScaleX();
            // The same key is read back in createAnimator; the float is stored boxed as a Float.
            transitionValues.put("android:textscale:scale", f);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues values) {
        View view = values.view;
        if (view instanceof TextView) {
            View view2 = (TextView) view;
            Map transitionValues = values.values;
            float f = view2.getScaleX();
            transitionValues.put("android:textscale:scale", f);
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Animator animator = null;
        // Null start or end values, or either view not being a TextView, leave the result null.
        if (startValues != null && endValues != null) {
            View startView = startValues.view;
            if (startView instanceof TextView) {
                View endView = endValues.view;
                if (endView instanceof TextView) {
                    TextView endView2 = (TextView) endView;
                    Map startValues2 = startValues.values;
                    Map endValues2 = endValues.values;
                    float startSize;
                    float endSize;
                    // A missing entry falls back to 1.0, e.g. a captured 0.8 with no end entry
                    // animates from 0.8 to 1.0.
                    if (startValues2.get("android:textscale:scale") != null) {
                        startSize = (Float) startValues2.get("android:textscale:scale");
                    } else {
                        startSize = 1.0F;
                    }
                    if (endValues2.get("android:textscale:scale") != null) {
                        endSize = (Float) endValues2.get("android:textscale:scale");
                    } else {
                        endSize = 1.0F;
                    }
                    // Returning null for equal scales means the transition runs no animation for
                    // this view.
                    if (startSize != endSize) {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startSize, endSize);
                        ValueAnimator.AnimatorUpdateListener listener = animation -> {
                            float scale = (Float) animation.getAnimatedValue();
                            // The same value goes to scaleY, so the view ends uniformly scaled
                            // even if its vertical scale differed before.
                            endView2.setScaleX(scale);
                            endView2.setScaleY(scale);
                        };
                        valueAnimator.addUpdateListener(listener);
                        animator = valueAnimator;
                    } else {
                        animator = null;
                    }
                }
            }
        }
        return animator;
    }

}
