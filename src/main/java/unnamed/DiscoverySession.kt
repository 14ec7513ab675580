/*
 * One object per process, so every screen shares this flag until the process ends.
 */
package unnamed

/** This process's theme-discovery state: at most one discovery prompt per session. */
object DiscoverySession {
    @JvmField
    var promptShown = false
}
