/*
 * Mutable state adding an enabled flag and a DragPhase value to ActiveState.
 */
package unnamed;

public final class ConfigState extends ActiveState {

    public boolean enabled;
    public DragPhase config;

}
