/*
 * Callback that receives an Android Context once one becomes available.
 */
package unnamed;

public interface ContextAvailableListener {

    void onContextAvailable(android.content.Context context);
}
