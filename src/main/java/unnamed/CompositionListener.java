/*
 * A load listener on a Lottie view that recolours it from the view's theme when its composition
 * arrives; kind picks the recolouring.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.ralrofen.ship.clipboard.ui.view.ThemedNoDataLottieView;

/**
 * Tints a themed Lottie view once its composition is loaded: 1 the favourite mark in the theme's
 * primary colour, 2 the no-data picture (fill in the primary colour, strokes in the on-surface
 * colour).
 */
public final class CompositionListener implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView view;
    public final byte kind;

    public CompositionListener(LottieAnimationView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Kind 2 requires the view to be a ThemedNoDataLottieView, or the cast throws; every other
     * kind, not just 1, takes the single-fill branch.
     */
    public void onCompositionLoaded() {
        int primary = resolve(com.google.android.material.R.attr.colorPrimary);
        if (kind == 2) {
            ThemedNoDataLottieView noData = (ThemedNoDataLottieView) view;
            noData.setPrimaryColor(primary, "Fill 1");
            noData.setSecondaryColor(resolve(com.google.android.material.R.attr.colorOnSurface), "Stroke 1");
        } else {
            // The "**" wildcard matches "Fill 1" content at any depth in any layer.
            view.addValueCallback(new KeyPath("**", "Fill 1"), LottieProperty.COLOR, new LottieValueCallback<>(primary));
        }
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        // The interface's callback ignores the composition and reuses the no-argument method.
        onCompositionLoaded();
    }

    private int resolve(int attr) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        // The view's own context theme is used, so a themed wrapper context changes the colours;
        // resolveRefs true follows attribute references down to the colour value.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
