/*
 * Mutable public holder for an int state and a Payload.
 */
package unnamed;

public final class StateHolder {
   public int state;
   public Payload payload;
}
