package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.delay

class MainActivityTask(private val activity: MainActivity, private val content: String, private val categoryId: Int) {

    suspend fun shareClip() {
        activity.getViewModel().insert(Clip(content = content, clipCategoryId = categoryId))
        Analytics.logCreateClip(ClipSource.Share)
    }

    suspend fun processText() {
        activity.getViewModel().insert(Clip(content = content, clipCategoryId = categoryId))
        Analytics.logCreateClip(ClipSource.ProcessText)
    }

    /**
     * Unlike shareClip and processText, this insert logs no analytics event.
     */
    suspend fun insertClip() = activity.getViewModel().insert(Clip(content = content, clipCategoryId = categoryId))
}

suspend fun delayThenNotify(settings: DelaySettings, callback: ResultCallback, value: Int) {
    // delaySeconds is in seconds, so 3 waits 3000 ms before FIRST_VALUE is reported.
    delay(settings.delaySeconds * 1000L)
    callback.onResult(ResultType.FIRST_VALUE, value)
}
