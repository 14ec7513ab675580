/*
 * Fills four public fields from a styled-attribute set, reading only the attributes that are
 * present. Each getter receives the field's current value as its default, so absent attributes
 * leave fields unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ClipStyleAttributes {
   public float ratio;
   public int mode;
   public float spacing;
   public int columns;

   public final void readAttributes(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttributes.CLIP_STYLE);
      int indexCount = array.getIndexCount();

      for(int i = 0; i < indexCount; ++i) {
         int index = array.getIndex(i);
         if (index == 1) {
            this.spacing = array.getFloat(index, this.spacing);
         } else if (index == 0) {
            this.mode = array.getInt(index, this.mode);
            // The raw integer is then replaced by the entry at that position in
            // ClipStyleLookup.MODES, so it must be a valid index into that array.
            this.mode = ClipStyleLookup.MODES[this.mode];
         } else if (index == 4) {
            this.columns = array.getInt(index, this.columns);
         } else if (index == 3) {
            this.ratio = array.getFloat(index, this.ratio);
         }
      }

      array.recycle();
   }
}
