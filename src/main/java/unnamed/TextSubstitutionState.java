package unnamed;

/**
 * equals and hashCode read the mutable fields, so changing substitution, isShowingSubstitution or
 * layoutCache changes both. Do not mutate an instance while it is a key in a hash map or set.
 */
public final class TextSubstitutionState {
   public final ModifierChain original;
   public ModifierChain substitution;
   public boolean isShowingSubstitution;
   public TextLayoutCache layoutCache;

   public TextSubstitutionState(ModifierChain original, ModifierChain substitution) {
      this.original = original;
      this.substitution = substitution;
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
         if (!Equality.areEqual(this.original, state.original)) {
            return false;
         } else if (!Equality.areEqual(this.substitution, state.substitution)) {
            return false;
         } else if (this.isShowingSubstitution != state.isShowingSubstitution) {
            return false;
         } else {
            return Equality.areEqual(this.layoutCache, state.layoutCache);
         }
      }
   }

   @Override
   public final int hashCode() {
      // original and substitution are dereferenced without a check. Only layoutCache may be null,
      // and it then hashes to 0.
      int result = this.original.hashCode() * 31;
      int withSubstitution = (this.substitution.hashCode() + result) * 31;
      int withFlag = HashUtils.combineBoolean(this.isShowingSubstitution, withSubstitution, 31);
      TextLayoutCache layoutCache = this.layoutCache;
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
      ModifierChain original = this.original;
      ModifierChain substitution = this.substitution;
      boolean isShowingSubstitution = this.isShowingSubstitution;
      TextLayoutCache layoutCache = this.layoutCache;
      return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution + ", isShowingSubstitution=" + isShowingSubstitution + ", layoutCache=" + layoutCache + ")";
   }
}
