/*
 * A RecyclerView whose measured height can be capped through setMaxHeight, which stores the value
 * and requests a new layout.
 */
package com.ralrofen.ship.clipboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null, 6);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask drops the attribute set.
    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        maxHeight = -1;
    }

    public final int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cap of 0 applies here and measures the list at most 0 tall; only negative values such
        // as the default -1 leave the parent's spec untouched. With maxHeight 400 the spec becomes
        // AT_MOST 400 whatever the parent asked, even an exact 800.
        if (maxHeight >= 0) {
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
