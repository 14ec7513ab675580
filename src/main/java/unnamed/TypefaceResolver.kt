/*
 * Turns font descriptions into Typefaces for a stored Context, either by suspending until a loader
 * or a resource callback delivers the font, or by loading it blocking. Resource fonts get their
 * variation settings applied. It also wraps a StateRequest in a PendingResult and supplies values
 * built from the same context.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import kotlinx.coroutines.suspendCancellableCoroutine

class TypefaceResolver : ValueSupplier, HandleFactory {
    @JvmField
    val context: Context

    /**
     * Keeps the application context rather than the caller's.
     */
    constructor(context: Context) {
        this.context = context.applicationContext
    }

    constructor(context: Context, direct: Boolean) {
        this.context = context
    }

    /**
     * Fonts with their own loader are delegated to it; resource fonts are loaded through a
     * callback bound to the continuation; any other type goes to failWith and, if that returns,
     * yields null.
     */
    suspend fun loadTypeface(font: FontSpec): Any? {
        val context = this.context
        if (font is LoaderFont) {
            return font.getTypefaceLoader().awaitLoad(context, font)
        }
        if (font !is ResFont) {
            Errors.failWith(font, "Unknown font type: ")
            return null
        }
        val loaded = suspendCancellableCoroutine<Any?> { continuation ->
            val resId = font.resId
            val callback: FontCallback = ContinuationFontCallback(continuation, font)
            // Restricted contexts cannot load font resources.
            if (context.isRestricted) {
                // The failure code -4 goes to the callback instead of attempting the load.
                callback.onFailed(-4)
            } else {
                FontResources.loadFont(context, resId, TypedValue(), 0, callback, false, false)
            }
        }
        // The loaded value, which may be null, gets the font's variation settings before it is
        // returned.
        return FontSettings.applyTo(loaded as Typeface?, font.variation, context)
    }

    fun loadTypefaceBlocking(font: FontSpec): Typeface? {
        val context = this.context
        if (font is LoaderFont) {
            return font.getTypefaceLoader().loadBlocking(context, font)
        }
        if (font is ResFont) {
            // The !! throws if getFont returns null; a font that is neither a loader font nor a
            // resource font gives null.
            val typeface = FontResources.getFont(context, font.resId)!!
            return FontSettings.applyTo(typeface, font.variation, context)
        }
        return null
    }

    /**
     * No exception escapes: with no client the result fails with IllegalStateException, and any
     * exception while building or submitting becomes a failed result.
     */
    fun createRequest(z: Boolean): PendingResult {
        try {
            val request = StateRequest(z)
            val client = RequestClient.obtain(context)
            if (client != null) {
                return client.submit(request)
            }
            return PendingResults.failed(IllegalStateException())
        } catch (e: Exception) {
            return PendingResults.failed(e)
        }
    }

    override fun get(): Any? {
        return ValueFactory.forContext(context)
    }

    override fun createHandle(): Any? {
        EmptyConfig()
        ModeFlag(14)
        context.applicationContext
        val handle = ServiceHandle(11)
        val map = HashMap<Any?, Any?>()
        val otherMap = HashMap<Any?, Any?>()
        map.clear()
        otherMap.clear()
        return handle
    }
}
