/*
 * Callback that receives an H5 ads event as a single string.
 */
package unnamed;

public interface H5AdsEventListener {
    void onH5AdsEvent(String str);
}
