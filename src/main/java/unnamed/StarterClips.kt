/*
 * Seeds three localized starter clips into the clip database and keeps their content hashes in
 * preferences and in a shared in-memory cache. seedIfNeeded uses preference flags, and whether any
 * clips exist, to decide if a first seed runs. seedAndRefreshWidgets reseeds unconditionally
 * through insertStarterClips, updating clips already stored under the same hash. One companion
 * Mutex serializes both paths, and a nonzero seed count refreshes the 4x3, 4x2 and 2x2 widgets.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.widget.WidgetProvider.Widget2x2Provider
import com.ralrofen.ship.clipboard.widget.WidgetProvider.Widget4x2Provider
import com.ralrofen.ship.clipboard.widget.WidgetProvider.Widget4x3Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StarterClips {

    companion object {
        /**
         * Preference keys shared by both seeding paths; once PREF_SEEDED is true, seedIfNeeded
         * returns false.
         */
        const val PREF_SEEDED = "onboarding_starter_clips_seeded_v1"
        const val PREF_FRESH_INSTALL = "onboarding_fresh_install_v1"
        const val PREF_ONBOARDING_COMPLETED = "onboarding_completed_v1"
        const val PREF_ONBOARDING_PENDING = "onboarding_pending_v1"
        const val PREF_HASHES = "onboarding_starter_clip_hashes_v1"
        const val PREF_GESTURE_HASH = "onboarding_starter_gesture_hash_v1"

        val instance = StarterClips()
        /**
         * Kept in the companion, so the lock and the hash cache are shared by every StarterClips
         * object.
         */
        val mutex = Mutex()
        /**
         * Null until the first load from preferences; later reads return this list without reading
         * preferences.
         */
        val cachedHashes = MutableStateFlow<List<String>?>(null)
    }

    /**
     * Content for starter clips, localized at call time
     */
    fun starterClips(context: Context): List<Clip> {
        // The clips are stamped now, now - 1000 and now - 2000, so each one is a second older than
        // the one before it.
        val now = System.currentTimeMillis()

        return listOf(
            Clip(
                context.getString(R.string.onboarding_starter_1_content),
                context.getString(R.string.onboarding_starter_1_title),
                now, 1, null, -1, null, null, null, 0, 0, 0L, 0, 0, 0L, 0, now, 0x27090,
            ).apply { refreshContentHash() },

            Clip(
                context.getString(R.string.onboarding_starter_2_content),
                context.getString(R.string.onboarding_starter_2_title),
                now - 1000, 10, null, -1, null, null, null, 0, 0, 0L, 0, 0, 0L, 0, now - 1000, 0x27090,
            ).apply { refreshContentHash() },

            Clip(
                context.getString(R.string.onboarding_starter_3_content),
                context.getString(R.string.onboarding_starter_3_title),
                now - 2000, 10, null, -1, null, null, null, 0, 0, 0L, 0, 0, 0L, 1, now - 2000, 0x27090,
            ).apply { refreshContentHash() },
        )
    }

    /**
     * Cached loading hashes
     */
    fun getSeededHashes(context: Context): List<String> {
        // Parses the comma-separated preference value, so " a, ,b,a" becomes [a, b] after
        // trimming, dropping blanks and removing duplicates.
        cachedHashes.value?.let { return it }
        val raw = context.getPrefString(PREF_HASHES, "", "default") ?: ""
        val list = raw.split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        // compareAndSet keeps whichever list was cached first when callers load concurrently, and
        // that cached list is returned.
        cachedHashes.compareAndSet(null, list)
        return cachedHashes.value ?: list
    }

    fun saveSeededHashes(context: Context, hashes: List<String>) {
        // New hashes are appended to those already stored rather than replacing them.
        val merged = (getSeededHashes(context) + hashes).distinct()
        context.putPref(
            PREF_HASHES,
            merged.map { it.trim() }.filter { it.isNotEmpty() }.distinct().joinToString(","),
        )
        cachedHashes.value = merged
    }

    /**
     * Seeds the starter clips, updating the ones already present,
     * and refreshes the widgets when anything changed
     */
    suspend fun seedAndRefreshWidgets(context: Context): Int {
        return mutex.withLock {
            val appContext = context.applicationContext
            val clips = starterClips(appContext)
            // Hashes are saved before the database is touched, so they are kept even if the insert
            // fails.
            saveSeededHashes(appContext, clips.map { it.contentHash })

            val db = AppDatabase.getInstance(appContext)
            // Starters that already existed count as well, so the widgets refresh whenever at
            // least one starter was updated or newly inserted.
            val insertedCount = insertStarterClips(db.clipDao(), clips)
            if (insertedCount > 0) {
                val manager = AppWidgetManager.getInstance(appContext)
                WidgetUpdater.refresh(appContext, manager, Widget4x3Provider::class.java)
                WidgetUpdater.refresh(appContext, manager, Widget4x2Provider::class.java)
                WidgetUpdater.refresh(appContext, manager, Widget2x2Provider::class.java)
            }
            insertedCount
        }
    }

    suspend fun seedIfNeeded(context: Context): Boolean {
        return mutex.withLock {
            val appContext = context.applicationContext
            // withLock is inline, so this return leaves seedIfNeeded directly and the lock is
            // still released; the lookup only fills the hash cache.
            if (appContext.getPrefBoolean(PREF_SEEDED, false)) {
                getSeededHashes(appContext) // Backfill cache
                return false
            }

            val isFreshInstall = appContext.getPrefBoolean(PREF_FRESH_INSTALL, false)
            val isOnboardingCompleted = appContext.getPrefBoolean(PREF_ONBOARDING_COMPLETED, false)
            if (!isFreshInstall && isOnboardingCompleted) {
                getSeededHashes(appContext) // Backfill cache
                return false
            }

            val db = AppDatabase.getInstance(appContext)
            val dao = db.clipDao()

            // Onboarding not completed and not marked as a fresh install:
            // treat it as one only when there are no clips yet
            if (!isFreshInstall) {
                if (dao.hasAnyClips()) {
                    getSeededHashes(appContext)
                    return false
                }
                // An empty database with unfinished onboarding is promoted to a fresh install, and
                // onboarding is flagged as pending.
                appContext.putPref(PREF_FRESH_INSTALL, true)
                appContext.putPref(PREF_ONBOARDING_PENDING, true)
            }

            val clips = starterClips(appContext)

            saveSeededHashes(appContext, clips.map { it.contentHash })
            // PREF_SEEDED is set before the insert, so later calls return early whatever the
            // insert result is.
            appContext.putPref(PREF_SEEDED, true)

            // Unlike seedAndRefreshWidgets, this path inserts directly without first looking up
            // existing clips by hash.
            val insertedCount = dao.insertClips(*clips.toTypedArray())
            if (insertedCount > 0) {
                // The first starter clip's hash is stored separately under PREF_GESTURE_HASH.
                appContext.putPref(
                    PREF_GESTURE_HASH,
                    clips.first().contentHash,
                )
                val manager = AppWidgetManager.getInstance(appContext)
                WidgetUpdater.refresh(appContext, manager, Widget4x3Provider::class.java)
                WidgetUpdater.refresh(appContext, manager, Widget4x2Provider::class.java)
                WidgetUpdater.refresh(appContext, manager, Widget2x2Provider::class.java)
                return true
            }
            false
        }
    }

    suspend fun insertStarterClips(
        dao: ClipRepository,
        clips: List<Clip>,
    ): Int {
        // Adds one for each starter matched to an existing clip, plus whatever insertClips reports
        // for the rest; one match and two inserts of 1 each give 3.
        var insertedCount = 0
        for (starter in clips) {
            val hash = starter.contentHash
            val existingClip =
                dao.findClipsByHash(hash, listOf(1)).firstOrNull()

            // Only the first clip found by hash is changed, taking the starter's timestamp and
            // priority while its other fields stay as they were.
            if (existingClip != null) {
                // Already existing item: update its timestamp and priority
                dao.updateAndNotify(
                    existingClip.apply {
                        timestamp = starter.timestamp
                        priority = starter.priority
                    },
                )
                insertedCount++
            } else {
                insertedCount += dao.insertClips(starter)
            }
        }
        return insertedCount
    }
}
