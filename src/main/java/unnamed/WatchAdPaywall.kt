/*
 * Holds one process-wide Scheduler that decides when the watch-ad paywall may show by itself. The
 * Scheduler reads the paywall's on/off flag from Remote Config, keeps long values in shared
 * preferences through Store, and dedupes skip reasons so a repeated reason is logged once. Store
 * reads and writes need AppContextHolder to hold a context: before that, reads give 0 and writes
 * are dropped.
 */
package unnamed

/**
 * When the watch-ad paywall may show by itself. Its settings come from Remote Config
 * (paywall_watch_ad_enabled, paywall_watch_ad_cooldown_hours; the stand-in answers the defaults).
 */
object WatchAdPaywall {
    @JvmField
    val scheduler = Scheduler()

    class Config(val enabled: Boolean, val cooldownHours: Long)

    /** Long values in the "default" settings file (through SharedPrefsHelper). */
    class Store {
        fun getLong(key: String): Long {
            // Without an application context yet, 0 is returned and preferences are not touched.
            val context = AppContextHolder.context ?: return 0L
            return SharedPrefsHelper.getLong(context, key)
        }

        fun putLong(value: Long, key: String) {
            val context = AppContextHolder.context ?: return
            // 0x18: "default", applied.
            SharedPrefsHelper.putValue(context, key, value, 0x18)
        }
    }

    class Scheduler {
        val store = Store()
        val clock: () -> Long = { System.currentTimeMillis() }
        private var lastSkipReason: String? = null

        /**
         * A new Config is built on each call, so a changed Remote Config flag is seen on the next
         * check; the cooldown is 24 hours here.
         */
        fun config(): Config = Config(
            RemoteConfigHelper.get().getBoolean("paywall_watch_ad_enabled"),
            24L
        )

        /**
         * Records why the sheet did not show (null when it did). True when the reason differs from the
         * last one recorded, so one reason is logged once in a row.
         */
        fun recordSkip(reason: String?): Boolean {
            val changed = reason != lastSkipReason
            lastSkipReason = reason
            // A null reason (the sheet showed) clears the last reason and returns false, so the
            // same skip reason logs again after a show: "a", "a", null, "a" gives true, false,
            // false, true.
            return changed && reason != null
        }
    }
}
