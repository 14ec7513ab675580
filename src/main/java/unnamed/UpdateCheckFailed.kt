/*
 * An update check result for a failed check; the cause may be null.
 */
package unnamed

class UpdateCheckFailed(val error: Throwable?) : AppUpdateResult()
