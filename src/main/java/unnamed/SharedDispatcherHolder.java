/*
 * Holds one SharedDispatcher, created when the class initializes and shared by all users.
 */
package unnamed;

public abstract class SharedDispatcherHolder {
   public static final SharedDispatcher instance = new SharedDispatcher();
}
