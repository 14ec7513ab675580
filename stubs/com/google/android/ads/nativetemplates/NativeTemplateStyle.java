// Stand-in for Google's native ad templates' NativeTemplateStyle (nativetemplates is not served): the colours and
// backgrounds a TemplateView draws its ad with.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeTemplateStyle {
    public Drawable backgroundDrawable;
    public int primaryTextColor;
    public int secondaryTextColor;
    public ColorDrawable backgroundColor;
}
