/*
 * Animator listener whose kind byte picks how it reacts to animation start, end and cancel; target
 * and payload hold the objects each reaction casts and acts on. Kind 0 restores a view's scale and
 * rotation and turns child clipping back on for a list of groups. Kinds 1 and 5 swap a row's
 * animation view back to its icon and pass the tagged Clip to the adapter's host. Kind 6 keeps a
 * transition's list of current animators in step, and kind 7 forwards all three events to
 * AnimationHooks. Kinds with no case use the empty adapter methods, except in onAnimationEnd,
 * where they take the fade branch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.ArrayList;

public final class AnimationCallbackListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public AnimationCallbackListener(byte kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor takes payload first and kind last, while the other takes kind first and
     * then target and payload, so mixing them up swaps the roles of target and payload.
     */
    public AnimationCallbackListener(Object payload, Object target, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Used by kind 0 only. The payload must be a View and the target an ArrayList whose elements
     * are all ViewGroups, or the casts throw ClassCastException. Animator follows
     * onAnimationCancel with onAnimationEnd, so this can run twice for one cancelled animation; it
     * only assigns fixed values, so the second run changes nothing.
     */
    public final void resetView() {
        View view = (View) this.payload;
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotation(0.0f);

        ArrayList groups = (ArrayList) this.target;
        for (Object element : groups) {
            ViewGroup group = (ViewGroup) element;
            group.setClipChildren(true);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0 -> resetView();
            // Kind 7 reports the cancel here, and because Animator then sends an end callback,
            // AnimationHooks.onEnd also runs.
            case 7 -> ((AnimationHooks) target).onCancel();
            default -> super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // casting starts null on each call and is set only when the icon's tag is a Clip, so a row
        // tagged with anything else, or with nothing, never reaches the host.
        Clip casting = null;
        switch (kind) {
            case 0 -> resetView();
            case 1 -> {
                // The payload is the ClipViewHolder and the target the ClipItemAdapter. The icon
                // is shown and the animation view removed from layout before the host is invoked.
                ClipItemBinding binding = ((ClipViewHolder) payload).binding;
                binding.iconView.setVisibility(View.VISIBLE);
                binding.animationView.setVisibility(View.GONE);

                Object tag = binding.iconView.getTag();
                if (tag instanceof Clip) {
                    casting = (Clip) tag;
                }

                if (casting != null) {
                    ((ClipItemAdapter) target).host.invoke(casting);
                }
            }
            case 2 -> {
                // The group is animated back to zero translation and full alpha over the
                // platform's config_longAnimTime, so the target must be an Application to read
                // that integer. setListener(null) clears any listener left on the view's property
                // animator, so the return animation does not fire another callback.
                super.onAnimationEnd(animation);
                ((ViewGroup) payload)
                        .animate()
                        .translationX(0.0f)
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .setDuration(((Application) target).getResources().getInteger(android.R.integer.config_longAnimTime))
                        .setListener(null);
            }
            // Kinds 3 and 4 do the same for the two behavior types. Each clears the behavior's
            // field k, then makes the child INVISIBLE only when field j equals 1 and the child is
            // still VISIBLE; a child already INVISIBLE or GONE is left as it is.
            case 3 -> {
                View child = (View) payload;
                HideBottomViewOnScrollBehavior behavior =
                        (HideBottomViewOnScrollBehavior) target;
                behavior.k = null;
                if (behavior.j == 1 && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
            case 4 -> {
                View child = (View) payload;
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) target;
                behavior.k = null;
                if (behavior.j == 1 && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
            case 5 -> {
                GenericBinding binding = ((ClipRowViewHolder) payload).binding;
                ((AppCompatImageView) binding.iconView).setVisibility(View.VISIBLE);
                ((LottieAnimationView) binding.animationView).setVisibility(View.GONE);

                Object tag = ((AppCompatImageView) binding.iconView).getTag();
                if (tag instanceof Clip) {
                    casting = (Clip) tag;
                }

                if (casting != null) {
                    ((ClipRowAdapter) target).host.invoke(casting);
                }
            }
            // The payload is a RunningAnimators collection and the target a TransitionBase. The
            // finished animator is removed from both; removing it from currentAnimators undoes the
            // add made in onAnimationStart.
            case 6 -> {
                RunningAnimators runningAnimators = (RunningAnimators) payload;
                TransitionBase transition = (TransitionBase) target;
                runningAnimators.remove(animation);
                transition.currentAnimators.remove(animation);
            }
            case 7 -> ((AnimationHooks) target).onEnd();
            // Kinds 0 to 7 each have a case, so only other byte values land here. The target must
            // then be a FadeAnimationListener; its controller's alpha is restored to 1 before
            // ViewAnimationHelper.finish receives the payload view.
            default -> {
                FadeAnimationListener listener = (FadeAnimationListener) target;
                listener.controller.setAlpha(1.0f);
                ViewAnimationHelper.finish((View) payload, listener);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Only kinds 6 and 7 react to a start. Kind 6 registers the animator so that
        // onAnimationEnd can remove it later.
        switch (kind) {
            case 6 -> ((TransitionBase) target).currentAnimators.add(animation);
            case 7 -> ((AnimationHooks) target).onStart();
            default -> super.onAnimationStart(animation);
        }
    }
}
