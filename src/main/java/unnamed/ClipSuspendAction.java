/*
 * Marker interface that adds no members of its own to FunctionMarker.
 */
package unnamed;

public interface ClipSuspendAction extends FunctionMarker {
}
