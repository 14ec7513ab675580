/*
 * Starts the fragment's empty-state animation once Lottie has loaded its composition.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/** 0: the empty-state picture starts playing once it is loaded. */
public final class NoDataCompositionListener implements LottieOnCompositionLoadedListener {
    public final ClipFlowFragment fragment;
    public final byte kind;

    public NoDataCompositionListener(ClipFlowFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        // When the fragment's binding is null, the loaded composition is ignored, so a load that
        // finishes after the view is gone plays nothing.
        if (fragment.binding != null) {
            fragment.binding.ivNoData.playAnimation();
        }
    }
}
