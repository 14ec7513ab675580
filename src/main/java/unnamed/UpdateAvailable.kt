/*
 * An update check result that carries the offered build's version code.
 */
package unnamed

class UpdateAvailable(val versionCode: Int) : AppUpdateResult()
