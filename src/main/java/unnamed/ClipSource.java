/*
 * Because ordinals are read, a new source must go at the end, or the numbers of the existing ones
 * shift.
 */
package unnamed;

/**
 * Where a new clip came from. AnalyticsLogger maps the constants by ordinal.
 */
public enum ClipSource {
    Manually,
    Clipboard,
    ClipboardPaste,
    Share,
    Scan,
    Outside,
    ProcessText
}
