/*
 * Holds a piece of annotated text beside a substitute version, a flag for which one is shown, and
 * an optional layout cache, with value equality over all four fields. Substitution, flag and cache
 * are mutable, so equality and the hash change whenever they do. An instance changed while stored
 * in a hash-based collection can no longer be found there.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.internal.Intrinsics;

public final class TextSubstitutionState {
   public final AnnotatedString original;
   public AnnotatedString substitution;
   public boolean isShowingSubstitution;
   public MultiParagraphLayoutCache layoutCache;

   public TextSubstitutionState(AnnotatedString original, AnnotatedString substitution) {
      this.original = original;
      this.substitution = substitution;
      // A new state shows the original and has no cache until a caller sets one.
      this.isShowingSubstitution = false;
      this.layoutCache = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextSubstitutionState)) {
         return false;
      } else {
         TextSubstitutionState state = (TextSubstitutionState)other;
         if (!Intrinsics.areEqual(this.original, state.original)) {
            return false;
         } else if (!Intrinsics.areEqual(this.substitution, state.substitution)) {
            return false;
         } else if (this.isShowingSubstitution != state.isShowingSubstitution) {
            return false;
         } else {
            return Intrinsics.areEqual(this.layoutCache, state.layoutCache);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are combined in declaration order with multiplier 31, and a null cache adds 0.
      int result = this.original.hashCode() * 31;
      int withSubstitution = (this.substitution.hashCode() + result) * 31;
      int withFlag = (withSubstitution + Boolean.hashCode(this.isShowingSubstitution)) * 31;
      MultiParagraphLayoutCache layoutCache = this.layoutCache;
      int cacheHash;
      if (layoutCache == null) {
         cacheHash = 0;
      } else {
         cacheHash = layoutCache.hashCode();
      }

      return withFlag + cacheHash;
   }

   @Override
   public final String toString() {
      AnnotatedString original = this.original;
      AnnotatedString substitution = this.substitution;
      boolean isShowingSubstitution = this.isShowingSubstitution;
      MultiParagraphLayoutCache layoutCache = this.layoutCache;
      // The label printed is TextSubstitutionValue, not the class name.
      return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution + ", isShowingSubstitution=" + isShowingSubstitution + ", layoutCache=" + layoutCache + ")";
   }
}
