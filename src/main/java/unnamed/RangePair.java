/*
 * Pairs a start Query and an end Query as one immutable value.
 */
package unnamed;

public final class RangePair {
   public final Query start;
   public final Query end;

   public RangePair(Query start, Query end) {
      this.start = start;
      this.end = end;
   }
}
