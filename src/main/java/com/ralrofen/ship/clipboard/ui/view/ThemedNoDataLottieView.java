package com.ralrofen.ship.clipboard.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import unnamed.CompositionListener;

public final class ThemedNoDataLottieView extends LottieAnimationView {
    public static final int DEFAULT_VALUE = 0;

    public ThemedNoDataLottieView(Context context) {
        this(context, null, 6);
    }

    public ThemedNoDataLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask drops the attribute set.
    public ThemedNoDataLottieView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);

        CompositionListener linkedListener = new CompositionListener(this, (byte) 2);
        // If a composition is already present, the listener runs once now; it is added as a
        // composition listener either way.
        if (getComposition() != null) {
            linkedListener.onCompositionLoaded();
        }

        addLottieOnCompositionLoadedListener(linkedListener);
    }

    /**
     * Primary and secondary differ only in the property: fill COLOR or STROKE_COLOR. Both match propertyName under
     * the "**" prefix, with the color boxed into a LottieValueCallback.
     */
    public final void setPrimaryColor(int color, String propertyName) {
        KeyPath keyPath = new KeyPath("**", propertyName);
        PointF pointF = LottieProperty.TRANSFORM_ANCHOR_POINT;
        LottieValueCallback<Integer> callback = new LottieValueCallback<>(Integer.valueOf(color));
        addValueCallback(keyPath, LottieProperty.COLOR, callback);
    }

    public final void setSecondaryColor(int color, String propertyName) {
        KeyPath keyPath = new KeyPath("**", propertyName);
        PointF pointF = LottieProperty.TRANSFORM_ANCHOR_POINT;
        LottieValueCallback<Integer> callback = new LottieValueCallback<>(Integer.valueOf(color));
        addValueCallback(keyPath, LottieProperty.STROKE_COLOR, callback);
    }
}
