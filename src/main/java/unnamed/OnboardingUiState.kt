package unnamed

/** What the onboarding sheet's permission steps show as done. */
data class OnboardingUiState(
    val accessibilityEnabled: Boolean,
    val tileAdded: Boolean,
    val overlayAllowed: Boolean,
    val notificationShown: Boolean,
    val autoPasteEnabled: Boolean,
)
