/*
 * Listener contract for start and stop signals and for items being added or removed.
 */
package unnamed;

public interface Callback2 {


    void onStart();
    void onStop();
    void onItemAdded(CallbackItem outItem);
    void onItemRemoved(CallbackItem outItem);
}
