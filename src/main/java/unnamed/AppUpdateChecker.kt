package unnamed

/**
 * Asks Play's in-app update service whether a newer version exists. The service is not served here;
 * its stand-in finds no update.
 */
class AppUpdateChecker {
    suspend fun checkForUpdate(): AppUpdateResult = UpdateNotAvailable
}
