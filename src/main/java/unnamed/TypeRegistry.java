/*
 * At class initialization, registers RegisteredType three times in a TypeChain, applying indices 2
 * and 3 between the appends, then finishes the chain. accept never returns normally: a null target
 * reaches throw null, which raises NullPointerException, and any other target gets a
 * ClassCastException.
 */
package unnamed;

public final class TypeRegistry implements Dispatcher2 {
   public static final TypeRegistry INSTANCE = new TypeRegistry();

   static {
      Class<RegisteredType> firstType = RegisteredType.class;
      Class<RegisteredType> secondType = RegisteredType.class;
      TypeChain.finish(TypeChain.append(RegisteredType.class, TypeChain.withIndex(TypeChain.append(secondType, TypeChain.withIndex(TypeChain.append(firstType, new ChainStart(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object target, Object builderArg) {
      if (target == null) {
         ModuleBuilder builder = (ModuleBuilder)builderArg;
         throw null;
      }
      throw new ClassCastException();
   }
}
