/*
 * Drives a RecyclerView scroll one animation frame at a time. startScroll configures an
 * OverScroller, and run, posted on the view's animation timeline, turns each change in the
 * scroller's position into frame deltas and passes them through the view's methods. The
 * inAnimationFrame and rescheduleRequested flags let schedule, when called during run, defer
 * reposting until run ends, so only one post stays pending. The scroller is rebuilt whenever a
 * different interpolator is requested.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class FlingRunner implements Runnable {

    /**
     * Scroller position reached at the previous frame. run subtracts it from the current position
     * to get the frame delta, and startScroll zeroes both because every scroll starts at 0,0.
     */
    public int lastX;
    public int lastY;
    public Interpolator interpolator;
    /**
     * True while run is executing; schedule checks it and only sets a flag instead of posting.
     */
    public boolean inAnimationFrame;
    /**
     * Set by schedule during run. When it is true, run reposts itself at the end; otherwise run
     * sets scroll state 0.
     */
    public boolean rescheduleRequested;

    public final RecyclerView recyclerView;
    public OverScroller scroller;

    public FlingRunner(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Starting with RecyclerView.P0 means a later startScroll with a null interpolator reuses
        // this scroller instead of building a new one.
        EasingInterpolator interpolator = (EasingInterpolator) RecyclerView.P0;
        this.interpolator = interpolator;
        inAnimationFrame = false;
        rescheduleRequested = false;

        this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
    }

    public final void schedule() {
        if (inAnimationFrame) {
            rescheduleRequested = true;
        } else {
            RecyclerView recyclerView = this.recyclerView;
            // Removing any pending callback before postOnAnimation keeps a single queued run.
            recyclerView.removeCallbacks(this);
            WeakHashMap weakHashMap = ViewSupport.viewRegistry;
            recyclerView.postOnAnimation(this);
        }
    }

    /**
     * i and i2 are the horizontal and vertical distances and j is the duration in milliseconds;
     * Integer.MIN_VALUE asks for a computed duration.
     */
    public final void startScroll(int i, int i2, int j, Interpolator interpolator) {
        RecyclerView recyclerView = this.recyclerView;
        // Computed duration uses the larger axis: (distance / view size on that axis + 1) * 300,
        // capped at 2000. With dx 500 and dy 100 on a 1000-wide view this gives (0.5 + 1) * 300 =
        // 450 ms; a 10000-pixel distance gives 3300, capped to 2000. Equal distances use the
        // vertical axis.
        if (j == Integer.MIN_VALUE) {
            int abs = Math.abs(i);
            int abs2 = Math.abs(i2);
            boolean horizontal = abs > abs2;
            j = Math.min((int) ((((float) (!horizontal ? abs2 : abs)) /
                            (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) + 1.0f) *
                    300.0f),
                    2000);
        }
        if (interpolator == null) {
            interpolator = RecyclerView.P0;
        }
        // OverScroller takes its interpolator at construction, so a different interpolator needs a
        // new scroller; the same instance keeps the current one.
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        this.lastY = 0;
        this.lastX = 0;

        // 2 is RecyclerView.SCROLL_STATE_SETTLING.
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, i, i2, j);
        schedule();
    }

    @Override
    public final void run() {
        int i;
        int i2;
        RecyclerView recyclerView = this.recyclerView;
        int[] iArr = recyclerView.G0;
        // With A null, run cancels any queued frame and aborts the scroller, returning before
        // either flag is touched.
        if (recyclerView.A == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        // Both flags are set before any view call, so a schedule triggered during this frame only
        // sets rescheduleRequested.
        this.rescheduleRequested = false;
        this.inAnimationFrame = true;
        recyclerView.m();
        OverScroller overScroller = this.scroller;
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // Frame delta is the change since the last frame: currX 120 after lastX 90 gives 30.
            int i3 = currX - this.lastX;
            int i4 = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int[] iArr3 = recyclerView.G0;
            iArr3[0] = 0;
            iArr3[1] = 0;

            // iArr and iArr3 are the same G0 array; when s returns true, the amounts left in it
            // are taken off the deltas.
            if (recyclerView.s(i3, i4, 1, iArr3, null)) {
                i3 -= iArr[0];
                i4 -= iArr[1];
            }
            // Overscroll mode 2 is View.OVER_SCROLL_NEVER, so l is skipped when overscroll is
            // disabled.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.l(i3, i4);
            }
            // With z present, i and i2 become the values left in G0 after c0 and are removed from
            // the remaining deltas; without z both stay 0.
            if (recyclerView.z != null) {
                iArr[0] = 0;
                iArr[1] = 0;
                recyclerView.c0(iArr, i3, i4);
                i = iArr[0];
                i2 = iArr[1];
                i3 -= i;
                i4 -= i2;
                ScrollAnimator animator = recyclerView.A.e;
                // A started, running animator is stopped when b2 is 0. Otherwise a targetPosition
                // at or past b2 is first clamped to b2 - 1 (b2 5 and target 7 give 4), and then it
                // is stepped by i and i2.
                if (animator != null && !animator.pendingStart && animator.running) {
                    int b2 = recyclerView.u0.b();
                    if (b2 == 0) {
                        animator.stop();
                    } else if (animator.targetPosition >= b2) {
                        animator.targetPosition = b2 - 1;
                        animator.onScrollStep(i, i2);
                    } else {
                        animator.onScrollStep(i, i2);
                    }
                }
            } else {
                i2 = 0;
                i = 0;
            }
            if (!recyclerView.C.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] iArr4 = recyclerView.G0;
            iArr4[0] = 0;
            iArr4[1] = 0;

            // G0 is zeroed before t, so i5 and i6 are the deltas left after subtracting what t
            // wrote there.
            recyclerView.t(i, i2, i3, i4, null, 1, iArr4);
            int i5 = i3 - iArr[0];
            int i6 = i4 - iArr[1];
            if (!(i == 0 && i2 == 0)) {
                recyclerView.u(i, i2);
            }
            if (!RecyclerView.d(recyclerView)) {
                recyclerView.invalidate();
            }
            boolean k = overScroller.getCurrX() == overScroller.getFinalX();
            boolean k2 = overScroller.getCurrY() == overScroller.getFinalY();
            // isFinished is 1 when the scroller reports finished, or when each axis has either
            // reached its final value or still has leftover delta. It is 0 when some axis is short
            // of its final value yet has nothing left over.
            int isFinished = !overScroller.isFinished() && (!k && i5 == 0 || !k2 && i6 == 0) ? 0 : 1;
            ScrollAnimator animator2 = recyclerView.A.e;
            // Ending needs no pending-start animator; otherwise the runnable reschedules and, if
            // s0 exists, posts prefetch with this frame's i and i2.
            if ((animator2 == null || !animator2.pendingStart) && isFinished != 0) {
                if (recyclerView.getOverScrollMode() != 2) {
                    int currVelocity = (int) overScroller.getCurrVelocity();
                    // Leftover delta supplies only the sign: the same absolute current velocity
                    // becomes i7 for horizontal and currVelocity for vertical, or 0 on an axis
                    // with nothing left.
                    int i7 = i5 < 0 ? -currVelocity : i5 > 0 ? currVelocity : 0;
                    if (i6 < 0) {
                        currVelocity = -currVelocity;
                    } else if (i6 <= 0) {
                        currVelocity = 0;
                    }
                    // Negative velocities are negated, so onAbsorb always receives a positive
                    // amount, and only objects whose isFinished is true receive it.
                    if (i7 < 0) {
                        recyclerView.w();
                        if (recyclerView.V.isFinished()) {
                            recyclerView.V.onAbsorb(-i7);
                        }
                    } else if (i7 > 0) {
                        recyclerView.x();
                        if (recyclerView.a0.isFinished()) {
                            recyclerView.a0.onAbsorb(i7);
                        }
                    }
                    if (currVelocity < 0) {
                        recyclerView.y();
                        if (recyclerView.W.isFinished()) {
                            recyclerView.W.onAbsorb(-currVelocity);
                        }
                    } else if (currVelocity > 0) {
                        recyclerView.v();
                        if (recyclerView.b0.isFinished()) {
                            recyclerView.b0.onAbsorb(currVelocity);
                        }
                    }
                    if (i7 != 0 || currVelocity != 0) {
                        WeakHashMap weakHashMap = ViewSupport.viewRegistry;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // Ending the fling fills t0's positions with -1 and sets its count to 0.
                PrefetchRegistry registry = recyclerView.t0;
                int[] iArr5 = (int[]) registry.positions;
                if (iArr5 != null) {
                    Arrays.fill(iArr5, -1);
                }
                registry.count = 0;
            } else {
                schedule();
                PrefetchScheduler scheduler = recyclerView.s0;
                if (scheduler != null) {
                    scheduler.postPrefetch(recyclerView, i, i2);
                }
            }
        }
        // A pending-start animator is stepped with zero deltas on every frame, including frames
        // after the scroller has finished.
        ScrollAnimator animator3 = recyclerView.A.e;
        if (animator3 != null && animator3.pendingStart) {
            animator3.onScrollStep(0, 0);
        }
        this.inAnimationFrame = false;
        // The continuing path calls schedule, which during run only sets the flag, so further
        // frames are posted here. Otherwise scroll state 0 (SCROLL_STATE_IDLE) is set and i0(1) is
        // called.
        if (this.rescheduleRequested) {
            recyclerView.removeCallbacks(this);

            WeakHashMap weakHashMap = ViewSupport.viewRegistry;
            recyclerView.postOnAnimation(this);
        } else {
            recyclerView.setScrollState(0);
            recyclerView.i0(1);
        }
    }
}
