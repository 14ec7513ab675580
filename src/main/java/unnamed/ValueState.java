/*
 * A Compose State whose value is read as a plain Object.
 */
package unnamed;

public interface ValueState extends androidx.compose.runtime.State {
   Object getValue();
}
