/*
 * Packs many unrelated callback and helper roles into one class whose behaviour depends on the
 * untyped value field, with type recording which constructor filled it. Each interface method
 * casts value to what it needs: a BarScrollSettings for the scroll and fling callbacks, a
 * continuation or CompletionObserver for the result callbacks, a Parcel for the write methods and
 * a ClassLoader for subscribe. Calling a method on a wrapper built for another role fails at that
 * cast. The companion's logging helpers and setTag work across every wrapper in WrapperRegistry,
 * treating each one's value as a thread-local tag.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.graphics.Region
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.Arrays
import java.util.BitSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class TypedWrapper : ValueHolder, TypedComponent, CompletionObserver, OutcomeCallback, FlingAnimation,
    ResultCallback, ScrollConnection, LoaderFactory, InsetsListener {

    /**
     * Records which constructor built the wrapper. The constructor, onError and createLoader
     * branch on it, for example 8 for a completion observer and 17 for a keyed cache.
     */
    @JvmField
    val type: Int

    /**
     * Untyped payload whose real type depends on the constructor. Each method casts it, so a null
     * or mismatched value makes that method throw.
     */
    @JvmField
    var value: Any? = null

    companion object {
        @JvmField
        var instance: TypedWrapper? = null

        @JvmField
        val defaultSpec = LayoutSpec(0, 0, 0, false, false)

        // Used when the descriptor-based factory cannot be loaded reflectively
        @JvmField
        val fallbackFactory = StandardMessageInfo(1)

        /**
         * Starts with an empty BitSet and type 4, the same type that the BitSetBox constructor
         * assigns.
         */
        @JvmStatic
        fun createBitSetHolder(): BitSetBox = BitSetBox(BitSet(), 4)

        /**
         * Logs the arguments once per registered wrapper at info level, each time using that
         * wrapper's thread-local tag as seen by the calling thread. The arguments are printed with
         * contentToString, so passing "a" and 1 prints [a, 1].
         */
        @JvmStatic
        fun dispatchInfo(vararg args: Any?) {
            for (wrapper in WrapperRegistry.wrappers) {
                val copy = Arrays.copyOf(args, args.size)
                Log.i((wrapper.value as ThreadLocal<String?>).get(), copy.contentToString())
            }
        }

        /**
         * Same as dispatchInfo, but at debug level.
         */
        @JvmStatic
        fun dispatchDebug(vararg args: Any?) {
            for (wrapper in WrapperRegistry.wrappers) {
                val copy = Arrays.copyOf(args, args.size)
                Log.d((wrapper.value as ThreadLocal<String?>).get(), copy.contentToString())
            }
        }

        /**
         * Same as dispatchInfo, but at verbose level.
         */
        @JvmStatic
        fun dispatchVerbose(vararg args: Any?) {
            for (wrapper in WrapperRegistry.wrappers) {
                val copy = Arrays.copyOf(args, args.size)
                Log.v((wrapper.value as ThreadLocal<String?>).get(), copy.contentToString())
            }
        }

        /**
         * Synchronized lazy singleton. The first call builds a type-0 wrapper through the
         * two-argument constructor, which leaves value null, and later calls return that same
         * object.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): TypedWrapper {
            if (instance == null) {
                instance = TypedWrapper(0, false)
            }
            return instance!!
        }

        /**
         * Builds the item at index from the wrapper's ItemMeasurer. The provider snapshot is read
         * between enterNonObservable and restore, and restore runs in finally, so the previous
         * scope comes back even if the cast fails.
         */
        @JvmStatic
        fun measureItem(index: Int, wrapper: TypedWrapper): MeasuredItem {
            val measurer = wrapper.value as ItemMeasurer
            val snapshot = SnapshotScopes.current()
            val observer = snapshot?.readObserver()
            val previous = SnapshotScopes.enterNonObservable(snapshot)
            val provider: ItemProviderSnapshot
            try {
                provider = measurer.providerState.value as ItemProviderSnapshot
            } finally {
                SnapshotScopes.restore(snapshot, previous, observer)
            }
            // The provider's key, the layout info and an ItemContent for the same index all go to
            // the item factory.
            return measurer.itemFactory.create(index, provider.key, measurer.layoutInfo, ItemContent(index, provider))
        }

        @JvmStatic
        fun dispatchError(vararg args: Any?) {
            for (wrapper in WrapperRegistry.wrappers) {
                val copy = Arrays.copyOf(args, args.size)
                Log.e((wrapper.value as ThreadLocal<String?>).get(), copy.contentToString())
            }
        }

        @JvmStatic
        fun dispatchWarn(vararg args: Any?) {
            for (wrapper in WrapperRegistry.wrappers) {
                val copy = Arrays.copyOf(args, args.size)
                Log.w((wrapper.value as ThreadLocal<String?>).get(), copy.contentToString())
            }
        }
    }

    constructor(type: Int) {
        this.type = type
        // Types 12, 16, 17, 26, 27 and 29 get a fixed payload. Every other type passed here gets a
        // message info chain.
        when (type) {
            12 -> value = ConcurrentHashMap<Any, Any>(16)
            16 -> value = null
            17 -> value = KeyedCache(17)
            26 -> value = Region()
            27 -> value = ArrayList<Any?>()
            29 -> value = ThreadLocal<Any?>()
            else -> {
                // The descriptor-based factory is looked up by name at run time. Any exception,
                // such as the class being absent, selects fallbackFactory instead.
                val descriptorSource: MessageInfoSource = try {
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    fallbackFactory
                }
                // The shared standard source comes first in the chain, ahead of the descriptor
                // source.
                val sources = arrayOf<MessageInfoSource>(StandardMessageInfo.shared, descriptorSource)
                val chain = MessageInfoChain()
                chain.sources = sources
                val charset: Charset = ProtoCharsets.utf8
                value = chain
            }
        }
    }

    /**
     * Leaves value null, and the flag argument is not stored.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(holder: BitSetBox) {
        type = 4
        // Takes the holder's BitSet without copying it, so changes made through either object are
        // seen by both.
        value = holder.bits as BitSet
    }

    /**
     * Type 9 wrappers hold the ClassLoader that subscribe casts value to.
     */
    constructor(classLoader: ClassLoader) {
        type = 9
        value = classLoader
    }

    /**
     * This is the only constructor here that can give value a Parcel, Resources, AppBarLayout,
     * RecyclerView or BarScrollSettings, which other methods cast it to.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    constructor(source: ValueSource) {
        type = 18
        value = SourceBinding(source, BindingDefaults.DEFAULT)
    }

    /**
     * Type 8: the observer becomes value, and onSubscribe, onComplete and onError forward to it.
     */
    constructor(completionSource: CompletionSource, observer: CompletionObserver) {
        type = 8
        value = observer
    }

    /**
     * Only the low 32 bits of consumed and available are read, each as a float. If either is
     * negative, the height offset moves by the consumed amount; otherwise a positive available
     * amount moves it. The result carries the change actually stored in its low half and zero in
     * its high half. For example, a consumed value of -10 with the height offset going from 0 to
     * -10 returns -10 in the low bits.
     */
    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        val settings = value as BarScrollSettings
        val state = settings.state
        if (settings.canScroll()) {
            // The content offset accumulates the consumed amount before any height change,
            // whichever branch runs.
            val contentOffset = state.contentOffset.current()
            val consumedBits = (consumed and 0xffffffffL).toInt()
            val updated = Float.fromBits(consumedBits) + contentOffset
            state.contentOffset.update(updated)
            val availableBits = (available and 0xffffffffL).toInt()
            if (Float.fromBits(availableBits) < 0.0f || Float.fromBits(consumedBits) < 0.0f) {
                val before = state.heightOffset.current()
                val current = state.heightOffset.current()
                state.setHeightOffset(Float.fromBits(consumedBits) + current)
                // The delta is measured after the setter, so it can differ from the requested
                // amount if the state adjusts the value it stores.
                val delta = state.heightOffset.current() - before
                val x = 0.0f.toRawBits().toLong()
                return (delta.toRawBits().toLong() and 0xffffffffL) or (x shl 32)
            }
            if (Float.fromBits(availableBits) > 0.0f) {
                val before = state.heightOffset.current()
                val current = state.heightOffset.current()
                state.setHeightOffset(Float.fromBits(availableBits) + current)
                val delta = state.heightOffset.current() - before
                return (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
            }
        }
        // This is also returned when canScroll is false, and then the offsets are left untouched.
        return 0L
    }

    override fun onSubscribe(handle: SubscriptionHandle) {
        (value as CompletionObserver).onSubscribe(handle)
    }

    /**
     * A FixedPlacement passes through unchanged. Anything else is wrapped with the negated offset,
     * so an offset of 12 gives ShiftedPlacement(-12, placement).
     */
    fun shifted(placement: Placement): Placement {
        if (placement is FixedPlacement) {
            return placement
        }
        return ShiftedPlacement(-(value as OffsetSource).offset(), placement)
    }

    override fun onSuccess(result: CallResult) {
        (value as Continuation<Any?>).resume(result)
    }

    /**
     * Starts from an animation state at 0 with the given velocity, uses value as the motion spec,
     * and passes onStep through to Animations.animateWithState.
     */
    override suspend fun animate(scope: ScrollHandle, offset: Float, velocity: Float, onStep: (Float) -> Unit): AnimationOutcome =
        Animations.animateWithState(scope, offset, AnimationStates.create(0.0f, velocity, 28), value as MotionSpec, onStep) as AnimationOutcome

    /**
     * The isActive check skips continuations that are already completed or cancelled, so a late
     * failure callback has no effect.
     */
    override fun onFailure(error: Any?) {
        val exception = error as RequestException
        val continuation = value as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWithException(exception)
        }
    }

    /**
     * A positive vertical available velocity first resets the content offset to 0. The result adds
     * what the default onPostFling returns to the velocity that BarSettling.settle reports for the
     * vertical velocity and the two specs.
     */
    override suspend fun onPostFling(consumed: Long, available: Long): VelocityValue {
        val settings = value as BarScrollSettings
        val state = settings.state
        if (VelocityValue.yOf(available) > 0.0f) {
            state.contentOffset.update(0.0f)
        }
        val remaining = super<ScrollConnection>.onPostFling(consumed, available).packed
        val velocityY = VelocityValue.yOf(available)
        val settled = BarSettling.settle(state, velocityY, settings.snapSpec, settings.flingSpec)
        return VelocityValue(VelocityValue.sum(remaining, settled.packed))
    }

    /**
     * Registers a reflective java.util.function.Consumer proxy, loaded through the stored
     * ClassLoader, as a window layout listener on component for activity. The returned
     * subscription keeps the remove method, the component and the same proxy instance, which the
     * remove call must receive. Reflection errors, such as a missing method, propagate to the
     * caller.
     */
    fun subscribe(component: Any, valueClass: ValueClassRef, activity: Activity, consumer: LayoutInfoConsumer): ListenerSubscription {
        val args = arrayOfNulls<Any>(2)
        args[0] = activity
        val handler = ConsumerInvocationHandler(valueClass, consumer)
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        parameterTypes[0] = Activity::class.java
        val loader = value as ClassLoader
        val proxyInterfaces = arrayOf<Class<*>>(loader.loadClass("java.util.function.Consumer"))
        val proxy = Proxy.newProxyInstance(loader, proxyInterfaces, handler)
        val componentClass = component.javaClass
        parameterTypes[1] = loader.loadClass("java.util.function.Consumer")
        args[1] = proxy
        componentClass.getMethod("addWindowLayoutInfoListener", *parameterTypes).invoke(component, *args)
        val consumerClass = loader.loadClass("java.util.function.Consumer")
        val removeMethod: Method = component.javaClass.getMethod("removeWindowLayoutInfoListener", consumerClass)
        return ListenerSubscription(removeMethod, component, proxy)
    }

    /**
     * Needs value to be a Parcel; writeUnit writes through this method and writeFloat.
     */
    fun writeByte(byteValue: Byte) {
        (value as Parcel).writeByte(byteValue)
    }

    fun writeFloat(floatValue: Float) {
        (value as Parcel).writeFloat(floatValue)
    }

    // Writes a unit code (0, 1 or 2) followed by the float value when the unit is not unspecified
    fun writeUnit(packed: Long) {
        // For example, an unspecified type writes only the byte 0, while a type matching the
        // second constant writes byte 1 and then the float.
        val unitType = PackedUnit.typeOf(packed)
        val unspecified = UnitTypes.isSame(unitType, 0L)
        var code = 0
        if (!unspecified) {
            if (UnitTypes.isSame(unitType, 4294967296L)) {
                code = 1
            } else if (UnitTypes.isSame(unitType, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        // The type is read from packed again, matching the earlier unspecified test.
        if (!UnitTypes.isSame(PackedUnit.typeOf(packed), 0L)) {
            writeFloat(PackedUnit.valueOf(packed))
        }
    }

    /**
     * Puts a newline between entries and none after the last. An empty list gives an empty string,
     * and entries "a" and "b" give "a\nb".
     */
    fun joinText(): String {
        val entries = value as ArrayList<*>
        val builder = StringBuilder()
        for (i in 0 until entries.size) {
            if (i != 0) {
                builder.append('\n')
            }
            builder.append((entries[i] as TextEntry).text)
        }
        return builder.toString()
    }

    override fun onComplete() {
        (value as CompletionObserver).onComplete()
    }

    /**
     * Type 8 wrappers hold a CompletionObserver, so an error ends it through onComplete. Every
     * other type treats value as a Continuation and resumes it with the exception.
     */
    override fun onError(e: Throwable) {
        when (type) {
            8 -> (value as CompletionObserver).onComplete()
            else -> (value as Continuation<Any?>).resumeWithException(e)
        }
    }

    /**
     * Uses the same isActive guard as onFailure, so a continuation that is already completed or
     * cancelled is left alone.
     */
    override fun onResult(result: Any?) {
        val response = result as RequestResponse
        val continuation = value as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }

    /**
     * Type 17 wraps the KeyedCache that its constructor created. Every other type assumes value is
     * Resources and pairs it with a Uri-to-InputStream loader built by the registry.
     */
    override fun createLoader(registry: LoaderRegistry): DataLoader<*, *> {
        return when (type) {
            17 -> CachedLoader(value as KeyedCache)
            else -> ResourceStreamLoader(value as Resources, registry.build(Uri::class.java, InputStream::class.java))
        }
    }

    /**
     * Keeps the insets only when the bar fits system windows (otherwise null), and does work only
     * when that result differs from u. Drawing is enabled only when L is non-null and topInset is
     * positive. The insets are returned unchanged in every case.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot {
        val appBar = value as AppBarLayout
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.u, newInsets)) {
            appBar.u = newInsets
            appBar.setWillNotDraw(!(appBar.L != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    /**
     * Keeps the entries' non-null details in list order. Entries without a detail are skipped, so
     * the result is empty when none have one.
     */
    fun collectDetails(): ArrayList<TextDetail> {
        val list = ArrayList<TextDetail>()
        for (entry in value as ArrayList<TextEntry>) {
            val detail = entry.detail
            if (detail != null) {
                list.add(detail)
            }
        }
        return list
    }

    /**
     * Clones the BitSet, so the new box and this wrapper no longer share bits.
     */
    fun copy(): BitSetBox = BitSetBox((value as BitSet).clone() as BitSet, 4)

    /**
     * Reads the low 32 bits of available as a float and acts only when that value is not positive.
     * If the height offset changes, the result comes from OffsetOps.copy on available. If the
     * offset stays the same, or scrolling is disabled, 0 is returned.
     */
    override fun onPreScroll(source: Int, available: Long): Long {
        val settings = value as BarScrollSettings
        val state = settings.state
        if (settings.canScroll()) {
            val availableBits = (0xffffffffL and available).toInt()
            if (!(Float.fromBits(availableBits) > 0.0f)) {
                val before = state.heightOffset.current()
                val current = state.heightOffset.current()
                state.setHeightOffset(Float.fromBits(availableBits) + current)
                if (before != state.heightOffset.current()) {
                    return OffsetOps.copy(available, 0.0f, 2)
                }
            }
        }
        return 0L
    }

    /**
     * A missing child is skipped, but removeViewAt still runs for the same index.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = value as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.o(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    // Stores the tag in the thread-local slot of every registered wrapper
    fun setTag(tag: String?) {
        // Each slot is a ThreadLocal, so the tag applies only to the calling thread, and dispatch
        // calls on other threads do not see it.
        val wrappers = WrapperRegistry.wrappers
        val length = wrappers.size
        var i = 0
        while (i < length) {
            val wrapper = wrappers[i]
            i++
            (wrapper.value as ThreadLocal<String?>).set(tag)
        }
    }
}
