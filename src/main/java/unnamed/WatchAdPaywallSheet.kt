package unnamed

import androidx.fragment.app.FragmentManager

/**
 * The watch-ad paywall sheet. The sheet itself (another screen) is not in this build; present() is
 * reached only with a loaded ad, which the ad stand-in never provides.
 */
class WatchAdPaywallSheet {
    fun present(fm: FragmentManager, paywallManager: PaywallManager, source: String, onRewarded: () -> Any?) {
        Logging.logger.tag("WatchAdPaywall")
        Logging.logger.warn("watch-ad sheet not in this build ($source)")
    }
}
