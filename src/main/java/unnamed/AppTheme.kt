/*
 * The stored index is the ordinal, so reordering or inserting entries would remap indexes already
 * saved.
 */
package unnamed

/**
 * The app's themes, in the order their index is stored and shown (the widget reads 3 = deep dark,
 * 4 = E-ink, 5 = Halloween).
 */
enum class AppTheme {
    SYSTEM,
    LIGHT,
    DARK,
    DEEP_DARK,
    E_INK,
    HALLOWEEN
}
