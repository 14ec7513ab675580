package unnamed

import android.content.Context

/** The paywall's own settings (the auto paywall's dismiss count): written under [lock], through the app's context. */
class PaywallPrefs(@JvmField val contextHolder: ContextHolder) {
    class ContextHolder(@JvmField val value: Context)

    companion object {
        @JvmField
        val lock = Any()
    }
}

/** Hands out the paywall's settings over the application's context. */
object PaywallModule {
    @JvmStatic
    fun prefs() = PaywallPrefs(PaywallPrefs.ContextHolder(AppContextHolder.context))
}
