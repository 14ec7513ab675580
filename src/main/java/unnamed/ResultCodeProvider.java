/*
 * Supplies an integer result code through a single getter.
 */
package unnamed;

public interface ResultCodeProvider {
   int getCode();
}
