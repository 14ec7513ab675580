package com.ralrofen.ship.clipboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.CompositionListener;

public final class ThemedFavouriteLottieView extends LottieAnimationView {
    public static final int DEFAULT_VALUE = 0;

    public ThemedFavouriteLottieView(Context context) {
        this(context, null, 6);
    }

    public ThemedFavouriteLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask drops the attribute set.
    public ThemedFavouriteLottieView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);

        CompositionListener linkedListener = new CompositionListener(this, (byte) 1);
        // If a composition is already present, the listener runs once now; it is added as a
        // composition listener either way.
        if (getComposition() != null) {
            linkedListener.onCompositionLoaded();
        }

        addLottieOnCompositionLoadedListener(linkedListener);
    }
}
