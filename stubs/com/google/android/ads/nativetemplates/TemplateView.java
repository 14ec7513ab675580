// Stand-in for Google's native ad templates' TemplateView (nativetemplates is not served). Ads have
// no fill here, so no ad is loaded to set and getNativeAd() answers null; a set ad and style are kept.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;
    private NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** The template's colours and backgrounds, applied to its own background. */
    public void setStyles(NativeTemplateStyle styles) {
        // Only backgroundDrawable is applied here, while the library's template also applies the
        // text colours.
        this.styles = styles;
        if (styles.backgroundDrawable != null) setBackground(styles.backgroundDrawable);
    }
}
