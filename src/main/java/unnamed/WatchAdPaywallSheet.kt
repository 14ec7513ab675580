/*
 * Gives callers one present() entry point for the watch-ad sheet; it ignores the fragment manager,
 * paywall manager and reward callback, and writes one warning that names the source.
 */
package unnamed

import androidx.fragment.app.FragmentManager

/**
 * The watch-ad paywall sheet. No file of the tree holds the sheet's screen; present() is reached only
 * with a loaded ad, which the ad stand-in never provides, so it only logs.
 */
class WatchAdPaywallSheet {
    fun present(fm: FragmentManager, paywallManager: PaywallManager, source: String, onRewarded: () -> Any?) {
        Logging.logger.tag("WatchAdPaywall")
        Logging.logger.warn("watch-ad sheet has no screen in the tree ($source)")
    }
}
