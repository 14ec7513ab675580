/*
 * Inserts a clip with the stored content and category through the activity's view model. shareClip
 * and processText also log the creation with their ClipSource, while insertClip logs nothing.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity

class MainActivityTask(private val activity: MainActivity, private val content: String, private val categoryId: Int) {

    suspend fun shareClip() {
        activity.viewModel.insert(Clip(content = content, clipCategoryId = categoryId))
        AnalyticsLogger.logCreateClip(ClipSource.Share)
    }

    suspend fun processText() {
        activity.viewModel.insert(Clip(content = content, clipCategoryId = categoryId))
        AnalyticsLogger.logCreateClip(ClipSource.ProcessText)
    }

    suspend fun insertClip() = activity.viewModel.insert(Clip(content = content, clipCategoryId = categoryId))
}
