package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Opens the onboarding sheet (OnboardingSheetFragment, another screen, not in this build yet). It runs
 * only while "onboarding_pending_v1" is set; until the sheet is built this releases the "showing" flag
 * that the caller set, and reports the state change, as a dismissed sheet would.
 */
object OnboardingSheetLauncher {
    @JvmStatic
    fun show(fm: FragmentManager, mode: OnboardingMode, source: String, step: Int, onStateChanged: () -> Any?) {
        Logging.logger.tag("Onboarding")
        Logging.logger.warn("onboarding sheet not in this build ($mode, $source)")
        OnboardingSheet.showing.set(false)
        onStateChanged()
    }
}
