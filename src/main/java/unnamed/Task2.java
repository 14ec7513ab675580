/*
 * A one-method callback with no arguments and no return value.
 */
package unnamed;

public interface Task2 {
  void run();
}
