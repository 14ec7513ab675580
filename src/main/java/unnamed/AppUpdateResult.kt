package unnamed

/** The answer of an update check. */
sealed class AppUpdateResult
