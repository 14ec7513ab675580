package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

/*
 * The clip flow page's Compose banners (gesture hint, onboarding, pro value). Their composable
 * bodies are not part of this build: composables need the Compose compiler plugin, which the
 * build does not run. Each content keeps what it is given and draws nothing, so the banner view
 * shows empty.
 */
class OnboardingHintContent(
    val hint: GestureHint,
    val isSwipeDelete: Boolean,
    val helper: OnboardingGestureHint,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}

class OnboardingBannerContent(
    val needsAccessibility: Boolean,
    val fragment: ClipFlowFragment,
    val context: Context,
    val view: ComposeView,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}

class ProBannerContent(
    val view: ComposeView,
    val count: Int,
    val fragment: ClipFlowFragment,
    val kind: Byte
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
