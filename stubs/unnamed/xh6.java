// Stand-in for a renamed library type of CrashlyticsHelper's merged members that no served package names (the tree
// does not tell which library interface declares which member CrashlyticsHelper overrides). Called members only.
package unnamed;

/** Crashlytics' stack trace trimming strategy (Crashlytics is not served). */
public interface xh6 {
    StackTraceElement[] trimRepeatedFrames(StackTraceElement[] frames);
}
