package com.ralrofen.ship.clipboard.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.CompositionListener;
import unnamed.LottieProperties;
import unnamed.RatingRequester;
import unnamed.az3;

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
        // If a composition is already present, the listener runs once now; it is added to P either
        // way.
        if (getComposition() != null) {
            linkedListener.onCompositionLoaded();
        }

        P.add(linkedListener);
    }

    /**
     * Primary and secondary differ only in the 1 or 2 passed to I.a. Both match propertyName under
     * the "**" prefix, with the color boxed into RatingRequester.
     */
    public final void setPrimaryColor(int color, String propertyName) {
        az3 keyPath = new az3("**", propertyName);
        PointF pointF = LottieProperties.DEFAULT_POINT;
        RatingRequester callback = new RatingRequester(Integer.valueOf(color));
        I.a(keyPath, 1, callback);
    }

    public final void setSecondaryColor(int color, String propertyName) {
        az3 keyPath = new az3("**", propertyName);
        PointF pointF = LottieProperties.DEFAULT_POINT;
        RatingRequester callback = new RatingRequester(Integer.valueOf(color));
        I.a(keyPath, 2, callback);
    }
}
