/*
 * Clears the activity's active job only while it is still the job that finished, so a newer job is
 * kept.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/** When an AI job ends, the screen is free for the next request. */
object AiJobCompletion {
    @JvmStatic
    fun onFinished(isTrialRequest: Boolean, finished: Ref.BooleanRef, activity: ClipActivity, job: Job) {
        if (activity.activeJob === job) activity.activeJob = null
    }
}
