package unnamed

import android.app.Application
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Screen OCR's text reading: a captured frame read in the OCR language the settings chose. */
class OcrRepository(val application: Application) {
    /** The frame's text blocks, separated by a blank line; empty when it shows no text. */
    suspend fun recognize(frame: Bitmap): String = withContext(Dispatchers.Default) {
        ScreenTextRecognizer.recognize(frame, LanguagePrefs.getOcrLanguage(application)).joinToString("\n\n")
    }
}
