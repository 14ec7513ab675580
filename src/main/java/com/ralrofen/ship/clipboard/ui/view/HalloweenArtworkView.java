/*
 * Spins an artwork image only while every condition holds: motion enabled, visible, window
 * focused, attached, and system animations on. Visibility changes, window focus, detaching and
 * setMotionEnabled each call startSpin or stopSpin. startSpin rechecks all conditions itself, so a
 * call from one event cannot start the animator while another condition is false.
 */
package com.ralrofen.ship.clipboard.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrofen.ship.clipboard.R;

import unnamed.ComposeDispatch;
import unnamed.SpinUpdateListener;

public final class HalloweenArtworkView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;

    public ValueAnimator animator;
    public boolean visible;
    public boolean animating;
    public boolean motionEnabled;

    public HalloweenArtworkView(Context context) {
        this(context, null);
    }

    public HalloweenArtworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        motionEnabled = true;
        setImageResource(R.drawable.halloween_artwork);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this image.
        setImportantForAccessibility(2);
    }

    public final void startSpin() {
        // The animating flag blocks a second animator while one runs; if any other check is false
        // the method returns without changes.
        if (!animating && motionEnabled && visible && hasWindowFocus() && isAttachedToWindow()) {
            Context context = getContext();
            context.getClass();
            if (ComposeDispatch.animationsEnabled(context)) {
                animating = true;
                // A linear run from 0 to 12.566371 over 7200 ms; the update listener receives each
                // value in between.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 12.566371f);
                animator.setDuration(7200L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new SpinUpdateListener(this, (byte) 2));
                animator.start();
                this.animator = animator;
            }
        }
    }

    public final void stopSpin() {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Clearing the reference and resetting alpha to 1 and translation and rotation to 0 puts
        // the view back in its plain pose, whatever values the last update applied.
        animator = null;
        setAlpha(1.0f);
        setTranslationY(0.0f);
        setRotation(0.0f);
    }

    public final boolean getMotionEnabled() {
        return motionEnabled;
    }

    @Override
    public final void onDetachedFromWindow() {
        stopSpin();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        visible = isVisible;
        if (isVisible) {
            startSpin();
        } else {
            stopSpin();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            startSpin();
        } else {
            stopSpin();
        }
    }

    public final void setMotionEnabled(boolean enabled) {
        motionEnabled = enabled;
        if (enabled) {
            startSpin();
        } else {
            stopSpin();
        }
    }
}
