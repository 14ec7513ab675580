// Stand-in for the rewarded ad of Google Mobile Ads (not served): no fill.
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity

/**
 * The rewarded ad behind the watch-ad paywall (a free trial for watching an ad). Ads have no fill
 * here, so a load ends with no ad and loadedAd stays null.
 */
class PaywallManager(val activity: MainActivity) {
    @JvmField var loadedAd: Any? = null
    @JvmField var loading = false

    /** What the trial dialog runs on the ad's reward and on its close; pendingShow: show once loaded. */
    @JvmField var onRewarded: (() -> Unit)? = null
    @JvmField var onDismissed: (() -> Unit)? = null
    @JvmField var pendingShow = false

    /** Loads the ad, to be shown once loaded when show is true. */
    fun load(show: Boolean) {
        pendingShow = show
        load()
    }

    /** Shows the loaded ad; with no fill there is none to show. */
    fun show() {
        if (loadedAd == null) onDismissed?.invoke()
    }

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
