// Stand-in for Play in-app updates (not served): the check finds no update.
package unnamed

/**
 * Asks Play's in-app update service whether a newer version exists. The service is not served here;
 * its stand-in finds no update.
 */
class AppUpdateChecker {
    suspend fun checkForUpdate(): AppUpdateResult = UpdateNotAvailable
}
