/*
 * Loads a font asynchronously and exposes the result through value, which starts at initialValue.
 * loadAllFonts walks the families in order and hands each one with loading strategy 2 to
 * platformFontLoader, together with a lambda that calls loadFontWithTimeout. The first non-null
 * typeface is stored and ends the walk. Afterwards, whatever the outcome, loading is cleared and
 * the callback receives the final value and whether the coroutine was still active.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext

class FontFamilyLoader(
    val families: List<ww2>,
    initialValue: Any,
    val context: yj7,
    val platformFontLoader: kba,
    val onAsyncCompletion: (ak7) -> Unit,
    val createDefaultTypeface: vg
) : sv6<Any> {

    /**
     * Set to false in finally, so it turns false whether loading succeeded, failed or was
     * cancelled.
     */
    var loading = true

    val resultState = tnd.a(initialValue)

    override val value: Any
        get() = resultState.value

    suspend fun loadAllFonts() {
        try {
            families.forEach { type ->
                // Only fonts with loading strategy 2 are loaded here
                if (type.getLoadingStrategy_PKNRLFQ() == 2) {
                    val typeface = platformFontLoader.E(type, createDefaultTypeface) {
                        loadFontWithTimeout(type)
                    }
                    if (typeface != null) {
                        resultState.value = on9.c(context.d, typeface, type, context.b, context.c)
                        // This return leaves loadAllFonts itself through the inline forEach, so
                        // later families are not tried.
                        return
                    }
                    // Suspends between failed attempts so cancellation is noticed before the next
                    // family.
                    yield()
                }
            }
        } finally {
            // Read before the callback so it can report false when loading ended by cancellation.
            val active: Boolean = coroutineContext.isActive
            loading = false
            onAsyncCompletion.invoke(
                ak7(
                    resultState.value,
                    active
                )
            )
        }
    }

    suspend fun loadFontWithTimeout(font: ww2): Any? {
        return try {
            // After 15000 ms, withTimeoutOrNull returns null, so a slow family counts as not
            // loaded.
            withTimeoutOrNull(15000L) {
                createDefaultTypeface.load(font)
            }
        } catch (e: CancellationException) {
            // Only this coroutine's own cancellation is rethrown; a CancellationException while it
            // is still active counts as a failed load.
            if (!coroutineContext.isActive) {
                throw e
            }
            null
        } catch (e: Exception) {
            // Other failures go to the context's CoroutineExceptionHandler if one exists, and then
            // null lets the next family be tried.
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $font", e)
            )
            null
        }
    }
}
