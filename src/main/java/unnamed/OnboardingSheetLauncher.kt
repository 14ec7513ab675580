package unnamed

import androidx.fragment.app.FragmentManager
import com.ralrofen.ship.clipboard.ClipApplication
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * MainActivity's first-launch wizard call (the first commit's OnboardingSheetLauncher.show): the sheet is shown by
 * CrashlyticsHelper.showOnboardingSheet; this releases the "showing" flag that MainActivity set when no sheet could
 * be shown, and when the sheet is dismissed, releases it, seeds the starter clips after the wizard (StarterClips,
 * once), then reports the state change.
 */
object OnboardingSheetLauncher {
    @JvmStatic
    fun show(fm: FragmentManager, mode: OnboardingMode, source: String, step: Int, onStateChanged: () -> Any?) {
        val onDismiss: () -> Unit = {
            OnboardingSheet.showing.set(false)
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                if (mode == OnboardingMode.WIZARD) StarterClips.instance.seedIfNeeded(ClipApplication.instance)
                onStateChanged()
            }
        }
        if (!CrashlyticsHelper.showOnboardingSheet(fm, mode, source, step, onDismiss)) {
            OnboardingSheet.showing.set(false)
        }
    }
}
