/*
 * Drives the onboarding gesture hints. A 0-to-1 animator feeds update listeners that slide the
 * row, show and advance the bin animation, and fade the label; an end listener then puts them
 * back. A BooleanHolder shared by the updater and the end listener records whether the bin was
 * shown, so the bin is hidden again only in that case.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.PI
import kotlin.math.sin

/** A mutable flag shared by the parts of one hint animation. */
class BooleanHolder {
    @JvmField
    var value: Boolean = false
}

object Animations {
    /** A 0-to-1 animator of the given length feeding [listener]. */
    @JvmStatic
    fun createAnimator(duration: Long, listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener(listener)
        }
}

/** 1: the hint's ease (fast out, slow in). */
class AnimationEasing(val kind: Byte) : TimeInterpolator {
    private val curve = FastOutSlowInInterpolator()
    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}

/** 19: the plain hint label fades in, holds and fades out. */
class LayoutBlock(val label: TextView, val hint: OnboardingGestureHint, val kind: Byte) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float
        // sin(PI * t) is 0 at t 0, 1 at t 0.5 and back to 0 at t 1 (t 0.25 gives about 0.71);
        // coerceIn keeps rounding error inside 0 to 1.
        label.alpha = sin(PI * t).toFloat().coerceIn(0f, 1f)
    }
}

/**
 * The swipe hint: the row slides left by [travel] and back, the bin shows under it while it is
 * moved, and the label fades in and out.
 */
class HintAnimationUpdater(
    val travel: Int,
    val easing: AnimationEasing,
    val row: View,
    val label: TextView,
    val labelLeft: Int,
    val moved: BooleanHolder,
    val bin: LottieAnimationView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float
        // The phase mirrors around t 0.5: t 0.25 and 0.75 both ease 0.5, and t 0.5 eases 1, so the
        // row is travel pixels to the left at the midpoint and back at 0 by the end.
        val phase = if (t < 0.5f) easing.getInterpolation(t * 2f) else easing.getInterpolation((1f - t) * 2f)
        row.translationX = -travel * phase
        // The flag makes the bin visible once, on the first frame with any movement.
        if (!moved.value && phase > 0f) {
            moved.value = true
            bin.visibility = View.VISIBLE
        }
        bin.progress = phase
        label.alpha = sin(PI * t).toFloat().coerceIn(0f, 1f)
    }
}

/** At the end of a hint animation (or when it is cut short) the row, bin and label are put back. */
class HintAnimatorListener(
    val hint: OnboardingGestureHint,
    val label: TextView,
    val bin: LottieAnimationView?,
    val row: View,
    val moved: BooleanHolder
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // ValueAnimator.cancel also calls onAnimationEnd after onAnimationCancel, so this one
        // handler covers both endings.
        hint.recyclerView.overlay.remove(label)
        row.translationX = 0f
        if (moved.value) bin?.visibility = View.GONE
        // Cleared only if the hint still points at this animation, so a newer hint started in the
        // meantime keeps its animator.
        if (hint.animator === animation) hint.animator = null
    }
}
