package unnamed;

public final class CoroutineNameContext extends ContextElementBase {
   public static final ContextKey KEY = new ContextKey((byte)13);
   public final String name;

   public CoroutineNameContext(String name) {
      super(KEY);
      this.name = name;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CoroutineNameContext) {
            CoroutineNameContext context = (CoroutineNameContext)other;
            if (this.name.equals(context.name)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public final String toString() {
      return TextBuilder.appendWithSuffix(new StringBuilder("CoroutineName("), this.name, ')');
   }
}
