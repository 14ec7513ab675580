package unnamed

/** How the onboarding sheet runs: the first-launch wizard, or the guide opened later. */
enum class OnboardingMode {
    WIZARD,
    GUIDE
}
