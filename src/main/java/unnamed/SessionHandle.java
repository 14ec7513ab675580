/*
 * Session contract combining nb2 and d71, exposing a dv3 channel and an sw3 listener setter.
 */
package unnamed;

public interface SessionHandle extends nb2, d71 {
    dv3 getChannel();

    void setListener(sw3 listener);
}
