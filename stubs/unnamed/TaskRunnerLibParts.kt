/*
 * Most types here only carry fields; the packing helpers follow Compose's bit layout (first value
 * in the high 32 bits). The three metrics calculators run one shared body, so the result is the
 * same whichever is picked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope

// Stand-ins: the renamed library internals that TaskRunner's thunks take or call, which no served library holds
// under these names (window metrics and packed sizes of a Compose window-size helper, snapshot and density state
// holders, FirebaseUI's picker helper). Called members only.

interface Dismissible { fun dismiss() }

interface RefreshableNode { fun refresh() }

interface ValueSource { fun produce(): Any? }

interface Computation { fun evaluate(): Any? }

interface StateSource

class StateSnapshot(@JvmField val source: StateSource, @JvmField val value: Float)

class ViewHost(@JvmField val view: View)

class LatchHolder(@JvmField val latch: CountDownLatch)

class ScopeHolder(@JvmField val scope: CoroutineScope)

class CallbackHolder(@JvmField var callback: Any?)

class ActivityHolder(@JvmField val activity: Activity)

class ActivityRef(@JvmField val context: Any?)

class NavigatorHost(@JvmField val owner: Any)

class ResultValue(@JvmField val value: Any?)

interface ScaleProvider { fun scale(): Float }

interface DensitySource

class DensitySourceImpl(@JvmField val scaleProvider: ScaleProvider?) : DensitySource

class DensityOwner(@JvmField val source: DensitySource?)

/** FirebaseUI's helper for its method picker (not served: firebase-ui-auth needs firebase-auth). */
class AuthPickerHelper(@JvmField val activity: AuthMethodPickerActivity)

/** A snapshot state record: copy makes a new record of the same kind holding the same value. */
abstract class StateRecord {
    abstract fun create(): StateRecord
    abstract fun assign(value: StateRecord)

    companion object {
        @JvmStatic
        fun copy(record: StateRecord): StateRecord = record.create().also { it.assign(record) }
    }
}

/** Two values packed into one Long, high half first: ints for pixel sizes, float bits for Dp and float sizes. */
object PackedSizes {
    @JvmStatic
    fun isEqual(a: Long, b: Long) = a == b

    @JvmStatic
    fun packFloats(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

object IntSizes {
    /** A packed int size as a packed float size. */
    @JvmStatic
    fun toSize(size: Long): Long = PackedSizes.packFloats((size shr 32).toInt().toFloat(), size.toInt().toFloat())
}

object SizePacker {
    /** A width and height in dp as a packed Dp size. */
    @JvmStatic
    fun pack(width: Int, height: Int): Long = PackedSizes.packFloats(width.toFloat(), height.toFloat())
}

/** Converts packed float sizes between pixels and dp at a context's display density. */
class DensityConverter(@JvmField val density: Float) {
    fun toDpSize(size: Long): Long =
        PackedSizes.packFloats(Float.fromBits((size shr 32).toInt()) / density, Float.fromBits(size.toInt()) / density)

    fun toPixelSize(dpSize: Long): Long =
        PackedSizes.packFloats(Float.fromBits((dpSize shr 32).toInt()) * density, Float.fromBits(dpSize.toInt()) * density)
}

object DensityLookup {
    @JvmStatic
    fun of(context: Context) = DensityConverter(context.resources.displayMetrics.density)
}

/** The window size in pixels (packed ints) and in dp (packed floats). */
class WindowSizeInfo(@JvmField val size: Long, @JvmField val dpSize: Long)

class WindowBounds(private val rect: Rect) {
    fun toRect() = Rect(rect)
}

class WindowMetrics(@JvmField val bounds: WindowBounds)

class CalculatorConfig(@JvmField val densityCompat: Float)

object DisplayCalculators {
    @JvmField
    val current = CalculatorConfig(1f)
}

/** The current window's bounds: the window manager's metrics from API 30, the display's size before. */
abstract class MetricsCalculator {
    /**
     * densityCompat is ignored here, and androidx.window's separate per-API calculators are
     * reduced to this one body: the window manager's current bounds from API 30, the display
     * metrics' pixel size before.
     */
    fun computeMetrics(context: Context, densityCompat: Float): WindowMetrics {
        val manager = context.getSystemService(WindowManager::class.java)
        val rect = if (Build.VERSION.SDK_INT >= 30) {
            manager.currentWindowMetrics.bounds
        } else {
            val metrics = context.resources.displayMetrics
            Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        return WindowMetrics(WindowBounds(rect))
    }
}

object Api34MetricsCalculator : MetricsCalculator()

object Api30MetricsCalculator : MetricsCalculator()

object LegacyMetricsCalculator : MetricsCalculator()

/** A value with index references around it. */
abstract class ValueBase(@JvmField val base: Any?) {
    abstract fun getValue(): Any?
}

class NegativeIndexRef(@JvmField val value: Any?, @JvmField val index: Int, @JvmField val owner: ValueHolder)

class IndexRef(@JvmField val value: Any?, @JvmField val index: Int, @JvmField val owner: ValueHolder)
