/*
 * Float property accessor with two kinds chosen at construction. Kind 0 reads and writes a
 * ProgressDrawable's indicator fraction on a 0 to 10000 scale, and each write may also start or
 * reverse a wave amplitude animation. Every other kind passes straight through to MaterialButton's
 * static b and c methods.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;
import com.ralrofen.ship.clipboard.R;

public final class FloatPropertyAdapter extends CoroutineBuilders {
    public final int kind;

    public FloatPropertyAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getValue(Object target) {
        switch (kind) {
            case 0: {
                // Scales the fraction up, e.g. 0.25 reads as 2500.
                return ((ProgressDrawable) target).indicator.fraction * 10000.0F;
            }
            default:
                return MaterialButton.b((MaterialButton) target);
        }
    }

    @Override
    public final void setValue(Object target, float value) {
        switch (kind) {
            case 0: {
                ProgressDrawable drawable = (ProgressDrawable) target;
                // Inverse of getValue, so 2500 stores 0.25; invalidateSelf requests a redraw with
                // the new fraction.
                drawable.indicator.fraction = value / 10000.0F;
                drawable.invalidateSelf();
                // Truncates toward zero, e.g. 999.9 becomes 999, just below the wave band.
                int level = (int) value;
                if (drawable.spec.hasWaves(true)) {
                    Context context = drawable.context;
                    // The animator and its two interpolators are built lazily on the first write
                    // with waves enabled, then reused on later writes.
                    if (drawable.amplitudeAnimator == null) {
                        LinearInterpolator linear = Interpolators.LINEAR;
                        drawable.amplitudeOnInterpolator = EmptyIterator.loadInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
                        drawable.amplitudeOffInterpolator = EmptyIterator.loadInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linear);
                        ValueAnimator animator = new ValueAnimator();
                        drawable.amplitudeAnimator = animator;
                        animator.setDuration(500L);
                        drawable.amplitudeAnimator.setFloatValues(0.0F, 1.0F);
                        // A null interpolator makes ValueAnimator use linear interpolation; the
                        // animator runs from 0 to 1 over 500 ms.
                        drawable.amplitudeAnimator.setInterpolator(null);
                        drawable.amplitudeAnimator.addUpdateListener(new DrawableAnimatorListener(drawable, 0));
                    }
                    // The target is 1 only for levels 1000 through 9000 inclusive: 500 gives 0,
                    // 5000 gives 1 and 9500 gives 0.
                    float clamped = level >= 1000 && level <= 9000 ? 1.0F : 0.0F;
                    float previous = drawable.targetAmplitude;
                    ValueAnimator animator = drawable.amplitudeAnimator;
                    // When the target changes, any running animation is cancelled first. The
                    // animator then plays forward with the on interpolator for 1, or in reverse
                    // with the off interpolator for 0.
                    if (clamped != previous) {
                        if (animator.isRunning()) {
                            drawable.amplitudeAnimator.cancel();
                        }
                        drawable.targetAmplitude = clamped;
                        if (clamped == 1.0F) {
                            drawable.amplitudeInterpolator = drawable.amplitudeOnInterpolator;
                            drawable.amplitudeAnimator.start();
                        } else {
                            drawable.amplitudeInterpolator = drawable.amplitudeOffInterpolator;
                            drawable.amplitudeAnimator.reverse();
                        }
                    } else if (!animator.isRunning()) {
                        drawable.indicator.amplitude = clamped;
                        drawable.invalidateSelf();
                    }
                }
                return;
            }
            default:
                MaterialButton.c((MaterialButton) target, value);
        }
    }
}
