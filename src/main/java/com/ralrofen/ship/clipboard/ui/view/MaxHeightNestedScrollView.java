/*
 * A NestedScrollView whose height can be capped; setMaxHeight stores the cap and requests a layout
 * so that onMeasure applies it.
 */
package com.ralrofen.ship.clipboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class MaxHeightNestedScrollView extends NestedScrollView {

    public int maxHeight;

    public MaxHeightNestedScrollView(Context context) {
        // Mask 6 has bit 2 set, dropping attrs, which is null here anyway; the two-argument form
        // passes 4, which keeps them.
        this(context, null, 6);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask drops the attribute set.
    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        maxHeight = -1;
    }

    public final int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a positive cap applies, so -1 and 0 both mean no cap. With maxHeight 300 the
        // parent's spec is replaced by AT_MOST 300 (Integer.MIN_VALUE is the AT_MOST mode), so
        // content 500 tall measures at most 300.
        if (maxHeight > 0) {
            int maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
            super.onMeasure(widthMeasureSpec, maxHeightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setMaxHeight(int value) {
        maxHeight = value;
        requestLayout();
    }
}
