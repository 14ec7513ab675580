// Stand-in for the rewarded ad of Google Mobile Ads (not served): no fill.
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/**
 * The rewarded ad behind the watch-ad paywall (a free trial for watching an ad). Ads have no fill
 * here, so a load ends with no ad and loadedAd stays null.
 */
class PaywallManager(val activity: MainActivity) {
    var loadedAd: Any? = null
    var loading = false

    /** Starts loading the rewarded ad, unless one is loaded or loading. */
    fun load() {
        if (loadedAd != null || loading) return
        loading = true
        // The ad service stand-in: no fill.
        loading = false
        Logging.logger.tag("RewardTrialAd")
        Logging.logger.debug("no fill")
    }

    /** Drops the loaded ad (the trial is no longer on offer). */
    fun reset() {
        loadedAd = null
        loading = false
    }
}
