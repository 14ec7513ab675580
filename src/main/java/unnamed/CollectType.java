/*
 * Two collect sources; reordering or inserting constants changes what AnalyticsLogger records, so
 * append new ones last.
 */
package unnamed;

/**
 * Where a clip was collected (favourited) from: its context menu or the detail screen's action.
 * AnalyticsLogger maps the constants by ordinal.
 */
public enum CollectType {
    ContextMenu,
    DetailAction
}
