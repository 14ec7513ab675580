/*
 * Shows a one-time onboarding hint over a single list row, found by a content hash stored in
 * shared preferences, as either a long-press label or a swipe demonstration on the row's bin view.
 * attach loads the hash and picks the hint, then registers pre-draw and window-focus listeners.
 * refreshHint tints the target row through one shared overlay drawable and, when the row is mostly
 * visible and animations are allowed, animates a pill-shaped label over it once. The touch handler
 * marks the hint as seen on touch-down and takes over a leftward drag on the long-press row. reset
 * deletes the stored keys and detaches the listeners; hint, shownHint, highlightedView and
 * animator are the state shared across these paths.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewOverlay;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.color.MaterialColors;
import com.ralrofen.ship.clipboard.R;

import kotlin.jvm.functions.Function0;

public final class OnboardingGestureHint extends RecyclerView.SimpleOnItemTouchListener {

    public final RecyclerView recyclerView;

    /**
     * Maps the stored gesture hash to an adapter position, with -1 meaning no matching row is
     * currently listed.
     */
    public final SelectionCallback findPosition;

    public final Function0<?> onHintCleared;

    /**
     * Reused by refreshHint for each visible-rect check, so no new Rect is allocated per pass.
     */
    public final Rect tempRect;

    /**
     * Minimum movement in pixels, scaled for the device, before a drag is classed as horizontal or
     * vertical.
     */
    public final int touchSlop;

    public final LazyHolder overlayDrawableLazy;

    public ValueAnimator animator;

    /**
     * Content hash of the row to hint. An empty string means nothing has been loaded, and attach
     * stops early in that case.
     */
    public String gestureHash;

    /**
     * Non-null once the listeners have been registered. attach uses it to register only once, and
     * reset uses it to remove them.
     */
    public ViewTreeObserver observer;

    public final PreDrawListener preDrawListener;

    public final WindowFocusChangeListener focusChangeListener;

    public View highlightedView;

    /**
     * The hint that should be shown, or null when no hint is active.
     */
    public GestureHint hint;

    /**
     * The hint already animated or dismissed by a touch. A hint equal to this value is not
     * animated again until setHint clears it.
     */
    public GestureHint shownHint;

    public boolean enabled;

    /**
     * Set on touch-down only for the long-press hint when the finger lands on the hinted row. It
     * arms the drag check in onInterceptTouchEvent.
     */
    public boolean touchPending;

    /**
     * Touch-down coordinates that later move events are compared against.
     */
    public float downX;

    public float downY;

    /**
     * Registers itself as an item touch listener right away. The view-tree listeners are added
     * later by attach, and only when a stored hash exists.
     */
    public OnboardingGestureHint(RecyclerView recyclerView, SelectionCallback findPosition, Function0<?> onHintCleared) {
        this.recyclerView = recyclerView;
        this.findPosition = findPosition;
        this.onHintCleared = onHintCleared;
        this.tempRect = new Rect();
        this.touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        this.overlayDrawableLazy = new LazyHolder(new TransactionRunnable(this, (byte) 15));
        this.gestureHash = "";
        this.preDrawListener = new PreDrawListener(this);
        this.focusChangeListener = new WindowFocusChangeListener(this, (byte) 1);
        recyclerView.addOnItemTouchListener(this);
    }

    public static final void refreshHint(OnboardingGestureHint onboardingGestureHint) {
        Drawable mutatedIcon;
        GestureHint hint = onboardingGestureHint.hint;
        RecyclerView recyclerView = onboardingGestureHint.recyclerView;
        // With no hint set, a focused list retries attach, which may load the stored hash and
        // choose a hint.
        if (hint == null) {
            if (recyclerView.hasWindowFocus()) {
                onboardingGestureHint.attach();
                return;
            }
            return;
        }
        Rect rect = onboardingGestureHint.tempRect;
        View targetView = null;
        // The target row is looked up only while the list has window focus, is shown and is idle
        // (scroll state 0). Otherwise targetView stays null and the highlight is cleared below.
        if (recyclerView.hasWindowFocus() && recyclerView.isShown() && recyclerView.getScrollState() == 0) {
            int position = ((Number) onboardingGestureHint.findPosition.invoke(onboardingGestureHint.gestureHash)).intValue();
            RecyclerView.ViewHolder holder = position != -1 ? recyclerView.findViewHolderForAdapterPosition(position) : null;
            targetView = holder != null ? holder.itemView : null;
        }
        // Only a row that is at least 85% visible gets the hint
        if (targetView != null && !targetView.getLocalVisibleRect(rect)) targetView = null;
        // For a row 200 px tall, the visible rect must be at least 170 px high.
        if (targetView != null && rect.height() < targetView.getHeight() * 0.85f) targetView = null;
        // Called even with null, so a row that scrolled away or lost focus loses its tint.
        // setHighlightedView itself ignores a repeat call with the same view.
        onboardingGestureHint.setHighlightedView(targetView);
        // Once this hint has been shown or dismissed, later passes only keep the tint up to date.
        if (targetView == null || onboardingGestureHint.shownHint == hint) return;
        AccessibilityManager accessibilityManager = recyclerView.getContext().getSystemService(AccessibilityManager.class);
        // Nothing is animated while touch exploration is on or animations are off. Before API 26,
        // a global animator duration scale above zero counts as enabled.
        if (!(accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled())) {
            boolean animatorsEnabled;
            if (Build.VERSION.SDK_INT >= 26) {
                animatorsEnabled = ValueAnimator.areAnimatorsEnabled();
            } else {
                ContentResolver contentResolver = recyclerView.getContext().getContentResolver();
                animatorsEnabled = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f) > 0.0f;
            }
            if (animatorsEnabled) {
                // This is set before the swipe checks. A swipe hint skipped for an RTL row, a
                // swipe action other than DELETE, or a missing bin view is therefore not retried
                // until setHint runs again.
                onboardingGestureHint.shownHint = hint;
                LottieAnimationView binView = null;
                if (hint == GestureHint.SWIPE) {
                    if (targetView.getLayoutDirection() == 1) {
                        return;
                    }
                    Context context2 = recyclerView.getContext();
                    context2.getClass();
                    SwipeAction.Companion.getClass();
                    if (TypeDispatcher.getSwipeAction(context2) != SwipeAction.DELETE) {
                        return;
                    }
                    binView = (LottieAnimationView) targetView.findViewById(R.id.bin);
                    if (binView == null) {
                        return;
                    }
                }
                Context context3 = recyclerView.getContext();
                context3.getClass();
                TypedValue typedValue = new TypedValue();
                context3.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                int i = typedValue.data;
                RecyclerView recyclerView2 = (RecyclerView) onboardingGestureHint.recyclerView;
                // The label is a rounded pill: themed text colour, 14 sp centred text, a themed
                // background with a 1 dp stroke in colorPrimary, and 4 dp elevation. It starts
                // fully transparent so the animation can fade it in.
                TextView textView = new TextView(recyclerView2.getContext());
                textView.setTextColor(MaterialColors.getColor(recyclerView2, R.attr.colorOnSurface));
                textView.setTextSize(14.0f);
                textView.setGravity(17);
                textView.setCompoundDrawablePadding(onboardingGestureHint.dpToPx(6));
                textView.setPadding(onboardingGestureHint.dpToPx(12), onboardingGestureHint.dpToPx(6), onboardingGestureHint.dpToPx(12), onboardingGestureHint.dpToPx(6));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(0);
                gradientDrawable.setCornerRadius(onboardingGestureHint.dpToPx(22));
                Context context4 = textView.getContext();
                context4.getClass();
                TypedValue typedValue2 = new TypedValue();
                context4.getTheme().resolveAttribute(R.attr.background, typedValue2, true);
                gradientDrawable.setColor(typedValue2.data);
                gradientDrawable.setStroke(onboardingGestureHint.dpToPx(1), i);
                textView.setBackground(gradientDrawable);
                textView.setElevation(onboardingGestureHint.dpToPx(4));
                textView.setAlpha(0.0f);
                // The label goes into the RecyclerView's overlay rather than the row's. It is
                // drawn above the list and placed in list coordinates taken from the row's left
                // and top.
                recyclerView2.getOverlay().add(textView);
                textView.setText(hint.title);
                Drawable iconDrawable = AppCompatResources.getDrawable(recyclerView.getContext(), hint.iconRes);
                // The icon is mutated before tinting so the drawable shared from resources is not
                // recoloured elsewhere. It is sized to 18 dp and placed on the end side for RTL
                // rows and on the start side otherwise.
                if (iconDrawable != null && (mutatedIcon = iconDrawable.mutate()) != null) {
                    mutatedIcon.setBounds(0, 0, onboardingGestureHint.dpToPx(18), onboardingGestureHint.dpToPx(18));
                    mutatedIcon.setTint(textView.getCurrentTextColor());
                    iconDrawable = mutatedIcon;
                } else {
                    iconDrawable = null;
                }
                if (targetView.getLayoutDirection() == 1) {
                    textView.setCompoundDrawables(null, null, iconDrawable, null);
                } else {
                    textView.setCompoundDrawables(iconDrawable, null, null, null);
                }
                // The label is measured with AT_MOST bounds (Integer.MIN_VALUE) of the row width
                // minus 24 dp and the row height, then centred. For example, a 100 px label in a
                // 400 px row at left 0 gets left 150.
                textView.measure(View.MeasureSpec.makeMeasureSpec(targetView.getWidth() - onboardingGestureHint.dpToPx(24), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(targetView.getHeight(), Integer.MIN_VALUE));
                int left = targetView.getLeft() + ((targetView.getWidth() - textView.getMeasuredWidth()) / 2);
                int top = targetView.getTop() + ((targetView.getHeight() - textView.getMeasuredHeight()) / 2);
                textView.layout(left, top, textView.getMeasuredWidth() + left, textView.getMeasuredHeight() + top);
                BooleanHolder booleanHolder = new BooleanHolder();
                long j = 1550;
                // Without a bin view, the label-only animation runs for 1250 ms. The swipe version
                // runs for 1550 ms and receives the smaller of 84 dp and a third of the row width,
                // plus a BooleanHolder that it shares with the listener.
                ValueAnimator hintAnimator = binView == null ? Animations.createAnimator(1250L, new LayoutBlock(textView, onboardingGestureHint, (byte) 19)) : Animations.createAnimator(j, new HintAnimationUpdater(Math.min(onboardingGestureHint.dpToPx(84), targetView.getWidth() / 3), new AnimationEasing((byte) 1), targetView, textView, targetView.getLeft() + onboardingGestureHint.dpToPx(12), booleanHolder, binView));
                hintAnimator.setStartDelay(220L);
                hintAnimator.addListener(new HintAnimatorListener(onboardingGestureHint, textView, binView, targetView, booleanHolder));
                // Kept so that setHighlightedView and a touch-down can cancel it.
                onboardingGestureHint.animator = hintAnimator;
                hintAnimator.start();
            }
        }
    }

    /**
     * Acts only while a hint is set. It removes the stored hash and the swipe-ready flag, drops
     * the listeners and clears the hint through setHint, so attach finds no hash afterwards.
     */
    public final void reset() {
        if (this.hint == null) return;
        int i = SharedPrefsHelper.ZERO;
        Context context = this.recyclerView.getContext();
        context.getClass();
        SharedPrefsHelper.removeValue(12, context, "onboarding_starter_gesture_hash_v1");
        Context context2 = this.recyclerView.getContext();
        context2.getClass();
        SharedPrefsHelper.removeValue(12, context2, "onboarding_starter_swipe_ready_v1");
        this.gestureHash = "";
        ViewTreeObserver viewTreeObserver = this.observer;
        // Removing listeners from an observer that is no longer alive throws, so a dead observer
        // is skipped. The field is cleared either way, so a later attach registers again on the
        // current observer.
        if (viewTreeObserver != null && !viewTreeObserver.isAlive()) {
            viewTreeObserver = null;
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
            viewTreeObserver.removeOnWindowFocusChangeListener(this.focusChangeListener);
        }
        this.observer = null;
        setHint(null);
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        motionEvent.getClass();
        GestureHint hint = this.hint;
        if (hint == null) return false;
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            int position = ((Number) this.findPosition.invoke(this.gestureHash)).intValue();
            RecyclerView.ViewHolder holder = position != -1 ? this.recyclerView.findViewHolderForAdapterPosition(position) : null;
            boolean z = false;
            View view = holder != null ? holder.itemView : null;
            // The drag check is armed only for the long-press hint, and only when the finger lands
            // on the hinted row.
            if (hint == GestureHint.LONG_PRESS && view != null && recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY()) == view) {
                z = true;
            }
            this.touchPending = z;
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // A touch while the hinted row is bound counts as having seen the hint: it is marked
            // shown and any running animation is cancelled.
            if (view != null) {
                this.shownHint = hint;
                ValueAnimator valueAnimator = this.animator;
                if (valueAnimator != null) valueAnimator.cancel();
            }
            return false;
        }
        // Up, cancel and a second pointer down (1, 3, 5) disarm the check. Only move events are
        // examined, and only while the check is armed.
        if (actionMasked != 1 && actionMasked != 3 && actionMasked != 5) {
            if (actionMasked != 2 || !this.touchPending) return false;
            // A leftward drag past the touch slop is taken over from the list
            float xAbs = this.downX - motionEvent.getX();
            // xAbs is positive for a leftward move. With a slop of 8, a touch-down at (200, 100)
            // and a move to (185, 103) give xAbs 15 and fAbs 3, so the gesture is intercepted.
            float fAbs = Math.abs(this.downY - motionEvent.getY());
            int i = this.touchSlop;
            if (xAbs > i && xAbs > fAbs) {
                this.touchPending = false;
                return true;
            }
            // A mostly vertical move past the slop disarms the check without intercepting, leaving
            // scrolling to the list.
            if (fAbs > i && fAbs > Math.abs(xAbs)) {
                this.touchPending = false;
                return false;
            }
            return false;
        }
        this.touchPending = false;
        return false;
    }

    public final ColorDrawable getOverlayDrawable() {
        return (ColorDrawable) this.overlayDrawableLazy.getValue();
    }

    public final int dpToPx(int i) {
        Context context = this.recyclerView.getContext();
        context.getClass();
        return DimensionUtils.dpToPx(context, i);
    }

    /**
     * Does nothing unless enabled. The first call reads the stored hash, and an empty hash leaves
     * everything unregistered. Otherwise it registers both listeners once and requests a redraw.
     * Then, if no hint is set and onboarding is marked complete, it picks SWIPE when the
     * swipe-ready flag is stored and LONG_PRESS when it is not.
     */
    public final void attach() {
        if (this.enabled) {
            RecyclerView recyclerView = this.recyclerView;
            ViewTreeObserver viewTreeObserver = this.observer;
            if (viewTreeObserver == null) {
                int i = SharedPrefsHelper.ZERO;
                Context context = recyclerView.getContext();
                context.getClass();
                String storedHash = SharedPrefsHelper.getString(context, "onboarding_starter_gesture_hash_v1", "", "default");
                this.gestureHash = storedHash != null ? storedHash : "";
                if (this.gestureHash.length() == 0) return;
                ViewTreeObserver viewTreeObserver2 = recyclerView.getViewTreeObserver();
                viewTreeObserver2.addOnPreDrawListener(this.preDrawListener);
                viewTreeObserver2.addOnWindowFocusChangeListener(this.focusChangeListener);
                this.observer = viewTreeObserver2;
                recyclerView.invalidate();
            }
            if (this.hint == null) {
                int i2 = SharedPrefsHelper.ZERO;
                Context context2 = recyclerView.getContext();
                context2.getClass();
                if (SharedPrefsHelper.getBooleanFromDefault(context2, "onboarding_completed_v1", false, 12)) {
                    Context context3 = recyclerView.getContext();
                    context3.getClass();
                    setHint(SharedPrefsHelper.getBooleanFromDefault(context3, "onboarding_starter_swipe_ready_v1", false, 12) ? GestureHint.SWIPE : GestureHint.LONG_PRESS);
                }
            }
        }
    }

    /**
     * One lazily created ColorDrawable is shared across rows. It is removed from the previous
     * row's overlay before being sized to the new row and added at alpha 16 of 255. Passing the
     * current view does nothing; any real change cancels the running animation.
     */
    public final void setHighlightedView(View view) {
        if (this.highlightedView == view) return;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) valueAnimator.cancel();
        View view3 = this.highlightedView;
        if (view3 != null) {
            ViewOverlay overlay = view3.getOverlay();
            if (overlay != null) overlay.remove(getOverlayDrawable());
        }
        this.highlightedView = view;
        if (view != null) {
            getOverlayDrawable().setBounds(0, 0, view.getWidth(), view.getHeight());
            getOverlayDrawable().setAlpha(16);
            view.getOverlay().add(getOverlayDrawable());
        }
    }

    /**
     * Clearing shownHint lets the new hint be animated again. onHintCleared runs on every call,
     * including when a non-null hint is set, and the invalidate prompts a new draw pass.
     */
    public final void setHint(GestureHint gestureHint) {
        setHighlightedView(null);
        this.hint = gestureHint;
        this.shownHint = null;
        this.onHintCleared.invoke();
        this.recyclerView.invalidate();
    }
}
