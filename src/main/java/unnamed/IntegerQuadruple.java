/*
 * Immutable holder for four nullable Integer values, set once in the constructor without any
 * checks.
 */
package unnamed;

public final class IntegerQuadruple {
   public final Integer first;
   public final Integer second;
   public final Integer third;
   public final Integer fourth;

   public IntegerQuadruple(Integer first, Integer second, Integer third, Integer fourth) {
      super();
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
