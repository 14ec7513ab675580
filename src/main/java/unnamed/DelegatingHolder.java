/*
 * Forwards query and database lookups to one wrapped delegate, choosing the delegate's type by
 * kind: 0 means PrimaryDelegate, and every other value means SecondaryDelegate.
 */
package unnamed;

public final class DelegatingHolder implements Queryable, DatabaseProvider {
   public final int kind;
   public final Object delegate;

   public DelegatingHolder(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object query(String sql, Query query, Transaction transaction) {
      // The delegate must match kind; a mismatch throws ClassCastException on the cast.
      switch(this.kind) {
      case 0:
         return ((PrimaryDelegate)this.delegate).query(sql, query, transaction);
      default:
         return ((SecondaryDelegate)this.delegate).query(sql, query, transaction);
      }
   }

   @Override
   public final Database getDatabase() {
      switch(this.kind) {
      case 0:
         return ((PrimaryDelegate)this.delegate).database;
      default:
         return ((SecondaryDelegate)this.delegate).database;
      }
   }
}
