package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Moves the Halloween artwork with the spin value (0 to 4 pi): a slow sway and a small bob. */
public final class SpinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final byte kind;

    public SpinUpdateListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        float density = view.getResources().getDisplayMetrics().density;
        view.setRotation((float) Math.sin(value / 2.0) * 6.0f);
        view.setTranslationY((float) Math.sin(value) * 4.0f * density);
    }
}
