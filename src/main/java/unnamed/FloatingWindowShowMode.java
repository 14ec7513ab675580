package unnamed;

/** When the floating window shows (setting floating_window_show_mode). */
public enum FloatingWindowShowMode {
    AFTER_APP_EXIT,
    ALWAYS
}
