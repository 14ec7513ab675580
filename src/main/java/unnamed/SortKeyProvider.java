/*
 * Maps any object to an int sort key chosen by the implementation.
 */
package unnamed;

public interface SortKeyProvider {
   public int getSortKey(Object value);
}
