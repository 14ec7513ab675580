/*
 * The single update check result meaning that no newer build is offered.
 */
package unnamed

object UpdateNotAvailable : AppUpdateResult()
