/*
 * At construction the view builds 32 particles from a fixed-seed xorshift generator, so the
 * particle layout is identical on every run. onDraw turns the public progress field into a
 * per-particle phase, which sets each particle's fall position, fade, sway and rotation. The
 * animator field is released in two places, stopAndRemove and onDetachedFromWindow, and both
 * remove its listeners before cancelling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Click-through overlay that draws falling, swaying and rotating text
 * particles according to {@link #progress}; {@link #stopAndRemove()} cancels
 * its animator and detaches it from its parent.
 */
public final class ParticleRainView extends View {

    private static final int PARTICLE_COUNT = 32;

    public final ArrayList particles;
    public float progress;
    public final Paint paint;
    public final XorshiftRandom random;
    public ValueAnimator animator;

    public ParticleRainView(ViewHostContext context) {
        super(context);
        // Fixed seed, so the particles are laid out the same way every time
        int i = ~31;
        XorshiftRandom xorshiftRandom = new XorshiftRandom();
        xorshiftRandom.x = 31;
        xorshiftRandom.y = 0;
        xorshiftRandom.z = 0;
        xorshiftRandom.w = 0;
        xorshiftRandom.v = i;
        // 31 << 10 is 31744, and XOR with 0 >>> 4 leaves it unchanged.
        xorshiftRandom.addend = (31 << 10) ^ (0 >>> 4);
        // The seed check passes here because x is 31.
        if ((31 | 0 | i) == 0) {
            Logger3.fail("Initial state must have at least one non-zero element.");
            throw null;
        }
        // Discards 64 outputs so the generator is warmed up before the particles draw from it.
        for (int i2 = 0; i2 < 64; i2++) {
            xorshiftRandom.nextInt();
        }
        this.random = xorshiftRandom;
        ArrayList arrayList = new ArrayList(PARTICLE_COUNT);
        int i3 = 0;
        while (i3 < PARTICLE_COUNT) {
            // Argument ranges in order: [0,1), [0,0.24), [22,36), [-1,1) and [-45,45). onDraw
            // reads these as x fraction, delay, size in dp, sway and rotation in degrees.
            arrayList.add(new Particle(
                    random.nextFloat(),
                    0.24f * random.nextFloat(),
                    22.0f + (random.nextFloat() * 14.0f),
                    (random.nextFloat() * 2.0f) - 1.0f,
                    (random.nextFloat() * 90.0f) - 45.0f));
            i3++;
        }
        this.particles = arrayList;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        // Together with dispatchTouchEvent returning false, these settings keep the overlay out of
        // accessibility, clicks and focus, so input reaches the views beneath it.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setClickable(false);
        setFocusable(false);
    }

    /**
     * Detaches from the parent and cancels the animator.
     */
    public final void stopAndRemove() {
        Animator animator = this.animator;
        this.animator = null;
        // Listeners are removed before cancel, so no end or cancel callbacks fire during teardown.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        ViewParent parent = getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onDetachedFromWindow() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.removeAllListeners();
        }
        ValueAnimator animator2 = this.animator;
        if (animator2 != null) {
            animator2.cancel();
        }
        this.animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float textSize;
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (Particle particle : (ArrayList<Particle>) particles) {
            float delay = particle.delay;
            // A particle starts only once progress passes its delay. For example, delay 0.2 and
            // progress 0.6 give a phase of 0.4 / 0.8 = 0.5. A negative phase skips the particle.
            float phase = (progress - delay) / (1.0f - delay);
            if (!(phase < 0.0f)) {
                float sizePx = particle.size * density;
                Paint paint = this.paint;
                paint.setTextSize(sizePx);
                // Alpha stays at 210 until phase 0.72, then fades linearly to 0 at phase 1; for
                // example, phase 0.86 gives 105.
                paint.setAlpha((int) ((1.0f - MathUtils.clamp((phase - 0.72f) / 0.28f, 0.0f, 1.0f)) * 210.0f));
                textSize = paint.getTextSize();
                // x is spread over the width minus two text sizes and offset by one. If the view
                // is narrower than that, every particle sits at one text size from the left.
                float baseX = (particle.x *
                        (getWidth() - (textSize * 2.0f) < 0.0f ? 0.0f : getWidth() - (textSize * 2.0f))) +
                        textSize;
                // Sway follows 1.5 sine periods over the fall, with an amplitude of sway × 18 dp.
                float drawX = (((float) Math.sin(phase * 3.141592653589793 * 3.0)) * particle.sway * 18.0f * density) + baseX;

                float height = -textSize;
                // The baseline moves from one text size above the top at phase 0 to one text size
                // below the bottom at phase 1.
                float height2 = (getHeight() + (textSize * 2.0f)) * phase;

                // The rotation grows linearly to the particle's full angle about its own draw
                // point. save and restore keep it from affecting the other particles.
                int saveCount = canvas.save();
                canvas.rotate(particle.rotation * phase, drawX, height + height2);
                canvas.drawText("", drawX - (paint.measureText("") / 2.0f), height + height2, paint);
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
