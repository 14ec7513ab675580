/*
 * Forwards each emitted value to the OCR activity's render. A value that is not an OcrState fails
 * the cast and ends the collection with an exception.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.ScreenOcrActivity
import kotlinx.coroutines.flow.FlowCollector

/** Shows each screen OCR state on the session's screen. */
class ActivityFlowCollector(val activity: ScreenOcrActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.render(value as OcrState)
    }
}
