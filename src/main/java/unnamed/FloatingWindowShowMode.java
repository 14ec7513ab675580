/*
 * Because the mode is kept by name, renaming a constant breaks the match with values already
 * stored.
 */
package unnamed;

/**
 * When the floating shortcut shows: after the app is exited, or with the keyboard (which needs
 * the accessibility service). Stored by name under "floating_window_show_mode".
 */
public enum FloatingWindowShowMode {
    AFTER_APP_EXIT,
    KEYBOARD
}
