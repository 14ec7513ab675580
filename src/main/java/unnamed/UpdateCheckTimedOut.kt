/*
 * The single update check result for a check that ran out of time.
 */
package unnamed

object UpdateCheckTimedOut : AppUpdateResult()
