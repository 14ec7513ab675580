/*
 * Five kinds of shared content; reordering the constants changes their ordinals.
 */
package unnamed;

/**
 * What was shared. AnalyticsLogger maps the constants by ordinal.
 */
public enum ShareType {
    TextContent,
    ImageContent,
    App,
    MultipleTextContent,
    MultipleContent
}
