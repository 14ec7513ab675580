/*
 * A plain two-constant enum with no fields or behaviour of its own.
 */
package unnamed;

/** How the clip list reacts to taps: NORMAL copies, SELECTION (action mode) selects. */
public enum SelectionMode {
    NORMAL,
    SELECTION
}
