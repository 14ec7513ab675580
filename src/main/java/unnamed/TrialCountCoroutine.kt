/*
 * Stores count plus one under the AI summary trial count preference, then runs a
 * ClipActivityCoroutine with the flag on the held main dispatcher. The increment is saved before
 * the follow-up task starts.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity

class TrialCountCoroutine(
    private val activity: ClipActivity,
    private val count: Int,
    private val flag: Int
) {
    suspend fun run() {
            val trialCount: Int = count + 1
            PreferenceUtils.putValue(activity, "used_ai_summary_trial_count", trialCount, null, 24)

            val dispatcher = MainDispatcherHolder.dispatcher
            val task = ClipActivityCoroutine(
                activity,
                flag,
                null
            )

            CoroutineBuilders.runInContext(dispatcher, task)
    }
}
