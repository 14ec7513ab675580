/*
 * Callback with one apply method that takes no arguments and returns nothing.
 */
package unnamed;

public interface ApplyCallback {
   void apply();
}
