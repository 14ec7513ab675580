package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ralrofen.ship.clipboard.ClipApplication
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Opens the onboarding sheet (OnboardingSheetFragment) as CrashlyticsHelper.showOnboardingSheet does; that
 * merged class (Crashlytics' logger, Compose layout constants, session config serializers) is not built.
 * When the sheet is dismissed it releases the "showing" flag that the caller set, seeds the starter clips
 * after the first-launch wizard (StarterClips, once), then reports the state change.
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
        if (fm.isStateSaved) {
            OnboardingSheet.showing.set(false)
            return
        }
        val existing = fm.findFragmentByTag("OnboardingSheetDialogFragment") as? OnboardingSheetFragment
        if (existing != null) {
            existing.dismissCallback = onDismiss
            return
        }
        val fragment = OnboardingSheetFragment()
        fragment.arguments = Bundle().apply {
            putString("arg_mode", mode.name)
            putString("arg_source", source)
            putInt("arg_start_step", step)
        }
        fragment.dismissCallback = onDismiss
        fragment.show(fm, "OnboardingSheetDialogFragment")
    }
}
