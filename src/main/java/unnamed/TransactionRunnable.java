/*
 * Builds a solid drawable in the theme's primary colour, read from the context of the hint's
 * RecyclerView.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import kotlin.jvm.functions.Function0;

/** 15: the tint laid over the hinted row: the theme's primary colour (the hint sets its alpha). */
public final class TransactionRunnable implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public TransactionRunnable(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // owner must be an OnboardingGestureHint, or this cast throws ClassCastException.
        OnboardingGestureHint hint = (OnboardingGestureHint) owner;
        TypedValue value = new TypedValue();
        hint.recyclerView.getContext().getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true);
        // When the attribute is not set, data keeps TypedValue's initial 0, which gives a fully
        // transparent drawable.
        return new ColorDrawable(value.data);
    }
}
