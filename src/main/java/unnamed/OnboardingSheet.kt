package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide: whether the onboarding sheet is on screen (set before it shows). */
object OnboardingSheet {
    @JvmField
    val showing = AtomicBoolean(false)
}
