/*
 * Passes the stored text and request id, along with a supplied TextClassifier, to the helper's
 * classify.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class TextClassifyTask(
    private val classifierHelper: ClipTextClassifier,
    private val text: CharSequence,
    private val requestId: Long
) {

    suspend fun run(classifier: TextClassifier) {
        classifierHelper.classify(text, requestId, classifier)
    }
}
