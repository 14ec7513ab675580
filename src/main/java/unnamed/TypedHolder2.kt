/*
 * Builds one holder whose behavior is picked by a kind byte fixed at construction. Each
 * constructor stores that kind and puts a matching object in value, and each interface method
 * casts value to the type it needs and works on it. A method therefore works only on a holder
 * built for it. For example, onResponse and onFailure(Call, IOException) expect a suspended
 * continuation, while onSuccess and onFailure(Throwable) expect a SignalCollector. The companion
 * holds a volatile shared instance, the fallback factory used by kind 1, and the builders for
 * kinds 22 and 26.
 */
package unnamed

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose holder; what [value] holds and how the callbacks behave depends on [kind].
 */
open class TypedHolder2 : ResourceLoader, ViewBoundsCallback, FetcherFactory, Callback, LevelListener, BinderCall,
    Continuation<Any, Any>, ValueSupplier, Releasable, ResultListener, StreamSource, FutureListener, TreeVisitor {

    /**
     * Selects the setup branch in the primary constructor and the branch taken in build and
     * toString. Other methods never check it, so a holder of the wrong kind fails with a
     * ClassCastException when value is cast.
     */
    @JvmField
    val kind: Byte

    /**
     * Public and mutable, so callers may replace it after construction. It stays null for kind 13
     * and for the (Byte, Boolean) constructor.
     */
    @JvmField
    var value: Any? = null

    /**
     * Kinds 1, 2, 13 and 16 get their own setup, and any other byte gets an empty
     * CopyOnWriteArrayList. For example, TypedHolder2(5.toByte()) holds an empty list.
     */
    constructor(type: Byte) {
        kind = type
        when (type.toInt()) {
            1 -> {
                // Prefer the descriptor-based factory when it is on the classpath.
                val factory: InfoFactory = try {
                    // The factory is found by reflection through its static getInstance. Any
                    // exception, including a missing class or a failed cast, falls through to
                    // fallbackFactory.
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as InfoFactory
                } catch (e: Exception) {
                    fallbackFactory
                }
                val composite = CompositeInfoFactory()
                // The composite lists g43.b first and the resolved factory second.
                composite.factories = arrayOf<InfoFactory>(g43.b, factory)
                value = composite
            }

            2 -> {
                // Both providers receive this holder, whose open hooks return null or false unless
                // a subclass overrides them.
                value = if (Build.VERSION.SDK_INT >= 26) {
                    NodeProviderApi26(this)
                } else {
                    NodeProviderLegacy(this)
                }
            }

            13 -> {
                value = null
            }

            16 -> {
                val store = ValuesStore()
                value = store
                // A disabled store is never entered. Otherwise a store already marked entered
                // raises through RuntimeErrors before enter() runs, and entered is set only after
                // enter() returns.
                if (!store.disabled) {
                    if (store.entered) {
                        RuntimeErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
            }

            else -> {
                value = CopyOnWriteArrayList<Any?>()
            }
        }
    }

    constructor(type: Byte, flag: Boolean) {
        kind = type
    }

    /**
     * The array starts zero-filled. A negative size throws from IntArray.
     */
    constructor(size: Int) {
        kind = 17
        value = IntArrayHolder.of(IntArray(size))
    }

    constructor(view: TextView) {
        kind = 11
        value = TextViewHelper(view)
    }

    constructor(densitySource: DensityRef) {
        kind = 22
        value = createFlingCalculator(densitySource)
    }

    constructor(holder: ConnectivityHolder) {
        kind = 26
        value = createConnectivityList(holder)
    }

    /**
     * The handle is not kept; only the request is stored, for accept to send.
     */
    constructor(handle: ApiHandle, request: RequestParcel) {
        kind = 27
        value = request
    }

    /**
     * The caller pairs value and kind directly, so it must pick a kind whose methods cast value to
     * the type it passes.
     */
    constructor(source: Any?, type: Byte) {
        kind = type
        value = source
    }

    constructor(upstream: Upstream) {
        kind = 15
        value = WrappedSource(upstream, SourceDefaults.instance)
    }

    /**
     * The level is written and invalidated only when it differs from the stored one, but applyMode
     * runs on every call.
     */
    override fun onLevelChanged(level: Float) {
        val surface = value as AnimatedSurface
        val params: RenderParams = surface.renderer.params
        if (params.level != level) {
            params.level = level
            params.invalidate(false)
        }
        surface.applyMode(surface.currentMode)
    }

    /**
     * The parcel is written in a fixed order: first the callback binder that wraps the completion
     * source, then the request from value. It is then sent with transaction code 3.
     */
    override fun accept(client: Any?, completion: Any?) {
        val serviceClient: BaseServiceClient = client as RemoteServiceClient
        val source = completion as TaskCompletionSource<*>
        val callback = TaskResultCallback(source, 2.toByte())
        val proxy: BaseBinderProxy = serviceClient.getService() as RemoteServiceProxy
        val request = value as RequestParcel
        val parcel: Parcel = proxy.obtainData()
        parcel.writeStrongBinder(callback)
        ParcelUtil.writeParcelable(parcel, request)
        proxy.transact(parcel, 3)
    }

    /**
     * Subtracts the left margin from a.L(view). For example, 100 with leftMargin 8 gives 92.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a.L(view) - layoutParams.leftMargin
    }

    open fun notifyEvent(i: Int, info: NodeInfo?, s: String?, bundle: Bundle?) {}

    override fun release() {}

    /**
     * response.use closes the response on both branches, and the continuation is resumed exactly
     * once per call. It resumes with success when response.R is true, and otherwise with an
     * IOException after the logger and ResponseCodes calls.
     */
    override fun onResponse(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        val continuation = value as CancellableContinuation<Unit>
        response.use {
            if (response.R) {
                continuation.resumeWith(Result.success(Unit))
            } else {
                Logger.instance.tag("DesktopTrial")
                ResponseCodes.describe(response.d)
                val e = IOException("Upload rejected")
                continuation.resumeWith(Result.failure(e))
            }
        }
    }

    /**
     * OkHttp calls either onResponse or onFailure for a call, so between them the continuation is
     * resumed once.
     */
    override fun onFailure(call: Call, e: IOException) {
        @Suppress("UNCHECKED_CAST")
        (value as CancellableContinuation<Unit>).resumeWith(Result.failure(e))
    }

    override fun getParentStart(): Int {
        return (value as androidx.recyclerview.widget.a).paddingLeft
    }

    /**
     * Subtracts paddingRight from manager.O. For example, 400 with padding 16 gives 384.
     */
    override fun getParentEnd(): Int {
        val manager = value as androidx.recyclerview.widget.a
        return manager.O - manager.paddingRight
    }

    /**
     * Ignores kind and always builds the fetcher with variant byte 0.
     */
    override fun buildFetcher(manager: AssetManager, path: String): AssetFetcher {
        return AssetStreamFetcher(manager, path, 0.toByte())
    }

    override fun get(): Any? {
        return value
    }

    /**
     * The Nothing return type means this never returns normally. It ends only by exception or
     * cancellation.
     */
    suspend fun collectFlow(collector: CombinedFlowCollector): Nothing {
        (value as vv6).collect(collector)
    }

    override fun getChildAt(i: Int): View? {
        return (value as androidx.recyclerview.widget.a).F(i)
    }

    /**
     * For kind 4, value must be an AssetManager, and this holder itself is passed as the second
     * argument. Every other kind treats value as Resources and takes the registry's Uri to
     * InputStream loader.
     */
    override fun build(registry: LoaderRegistry): ResourceModelLoader {
        when (kind.toInt()) {
            4 -> {
                return UriResourceLoader(value as AssetManager, this, 0.toByte())
            }

            else -> {
                return UriResourceLoader(value as Resources, registry.build(Uri::class.java, InputStream::class.java))
            }
        }
    }

    /**
     * Reports and records the failure with the current retry count before deciding to retry. A
     * retry happens only when the retry flag is on and the collector is not yet initialized.
     * getAndIncrement returns the count before adding one, so with a maximum of 3, retries run at
     * counts 0, 1 and 2. The fourth failure still increments the count but does not retry.
     */
    override fun onFailure(e: Throwable) {
        AdsServices.instance.crashReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val generator = value as SignalCollector
        val retryCount: AtomicInteger = generator.retryCount
        AdsMetrics.record(generator.metricsContext, "sgf",
            Pair("sgf_reason", e.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", "6"),
            Pair("scar", "true"),
            Pair("sgi_rn", retryCount.get().toString()),
        )
        AdsLog.error("Failed to initialize webview for loading SDKCore. ", e)
        val flags = FlagStore.instance
        if (flags.values.get(AdsFlags.retrySignalInit) as Boolean && !generator.initialized.get()) {
            val attempt = retryCount.getAndIncrement()
            if (attempt < (flags.values.get(AdsFlags.maxSignalInitRetries) as Int)) {
                generator.retryWebViewInit()
            }
        }
    }

    open fun createNodeInfo(i: Int): NodeInfo? {
        return null
    }

    /**
     * Adds the right margin to a.O(view). For example, 300 with rightMargin 8 gives 308.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a.O(view) + layoutParams.rightMargin
    }

    open fun findFocusNode(i: Int): NodeInfo? {
        return null
    }

    /**
     * Only result code 2 is handled, and then the bundle must be non-null or the !! throws. Any
     * other code is ignored.
     */
    override fun onResult(i: Int, bundle: Bundle?) {
        if (i == 2) {
            (value as EventSink).onEvents(bundle!!.getString("events"))
        }
    }

    /**
     * Synchronizing on the handler makes concurrent uncaught exceptions run one at a time. The
     * debug line is written only when the tag is loggable at level 3.
     */
    fun handleUncaughtException(settings: SettingsSource, thread: Thread, e: Throwable) {
        val handler = value as CrashHandlerCore
        synchronized(handler) {
            val s = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, null)
            }
            ThreadGuard.check()
            // The timestamp is taken before the task is submitted, so the crash record carries the
            // time the exception was handled.
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = (handler.workers.common as TaskWorker).submit(CrashTask(handler, currentTimeMillis, e, thread, settings))
            // Blocks until the crash task finishes. A timeout or any other exception is logged and
            // not rethrown.
            try {
                TaskUtils.await(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    /**
     * A missing or non-integer settings_version throws JSONException before a parser is chosen.
     * value must be a Clock.
     */
    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): SettingsData {
        val json = obj
        val i = json.getInt("settings_version")
        // Only version 3 gets the versioned parser. Any other version logs an error and falls back
        // to the default parser.
        val parser: ObjectParser = when (i) {
                3 -> {
                    VersionedObjectParser(25.toByte())
                }
                else -> {
                    Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null)
                    DefaultObjectParser(14.toByte())
                }
        }
        return parser.parseObject(value as Clock, json)
    }

    /**
     * result.user and its profile must be non-null, because they are read before any check.
     */
    override fun then(task: Task<Any>): Any {
        val result = task.getResult() as ResponseData
        val user = result.user
        val name = user.profile.name
        val photoUri = user.photoUri()
        // Fill in a missing name or photo from the stored defaults.
        if (TextUtils.isEmpty(name) || photoUri == null) {
            val defaults = (value as RequestData).defaults
            val str = if (TextUtils.isEmpty(name)) defaults.name else name
            val uri = photoUri ?: defaults.photoUri
            val nameMissing = str == null
            val uriMissing = uri == null
            val update = ProfileUpdate(str, uri?.toString(), nameMissing, uriMissing)
            val instance = FirebaseAuth.getInstance(AppHandle.byName(user.appName))
            val apiClient: AuthApiClient = instance.e
            val app = instance.a
            val callbacks = AuthCallbacks(instance, 0.toByte())
            val operation: AuthOperation = ProfileOperation(update, 5.toByte())
            operation.setApp(app)
            operation.user = user
            operation.callback = callbacks
            operation.resultCallback = callbacks
            // Failures are logged, and the continuation then hands on the original result wrapped
            // in ResultPassThrough.
            return apiClient.execute(operation)
                .addOnFailureListener(FailureLogger("ProfileMerger", "Error updating profile"))
                .continueWithTask(ResultPassThrough(result, 1.toByte()))
        }
        // When nothing is missing, no update runs and an already completed task with the result is
        // returned.
        return Tasks.forResult(result)
    }

    override fun toString(): String {
        val str: String
        when (kind.toInt()) {
            // Only kind 24 gets a custom description, made of both calendar class names and value.
            // Other kinds use the default Object form.
            24 -> {
                str = "Factory[type=" + Calendar::class.java.getName() + "+" + GregorianCalendar::class.java.getName() + ",adapter=" + value + "]"
            }

            else -> {
                str = super.toString()
            }
        }
        return str
    }

    open fun onTransact(i: Int, action: Int, bundle: Bundle?): Boolean = false

    /**
     * value must be a list of ConstraintCheck. Only checks that apply to the spec are tracked, and
     * their streams are combined and passed through distinct. No matching checks yields an empty
     * array.
     */
    fun filterAndMap(spec: JobSpec): StateStream {
        val matching = (value as ArrayList<*>).filter { (it as ConstraintCheck).appliesTo(spec) }
        val streams = matching.map { (it as ConstraintCheck).track(spec.constraints) }
        val array = ListUtils.toList(streams).toTypedArray()
        return StreamOps.distinct(CombinedStreams(array, 7.toByte()))
    }

    override fun reduce(path: TreePath, node: Any?, accumulator: Any?): Any? {
        val treeNode = node as TreeNode

        val queries = value as TrackedQueries
        val listener = queries.listener
        // An empty path, or a node with no value of its own, removes every child entry. Otherwise
        // only the node's own entry is removed.
        if (path.isEmpty() || !treeNode.hasValue()) {
            @Suppress("UNCHECKED_CAST")
            for (entry in treeNode.children() as ArrayList<NodeEntry>) {
                val spec = entry.spec
                // The spec is normalized before it is removed, and the listener gets the
                // normalized form.
                val normalized = TrackedQueries.normalize(spec)
                queries.remove(spec)
                listener.onRemoved(normalized)
            }
        } else {
            val spec = treeNode.ownEntry().spec
            val normalized = TrackedQueries.normalize(spec)
            queries.remove(spec)
            listener.onRemoved(normalized)
        }
        // Always returns null, so the accumulator is never carried forward.
        return null
    }

    /**
     * The debug log runs on every success. Metrics and the initialized flag are touched only when
     * the retry flag is on, and setting initialized stops later retries in onFailure.
     */
    override fun onSuccess(result: Any?) {
        AdsLog.debug("Initialized webview successfully for SDKCore.")
        if (FlagStore.instance.values.get(AdsFlags.retrySignalInit) as Boolean) {
            val generator = value as SignalCollector
            AdsMetrics.record(generator.metricsContext, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", "6"), Pair("scar", "true"), Pair("sgi_rn", generator.retryCount.get().toString()))
            generator.initialized.set(true)
        }
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by reads on others.
         */
        @Volatile
        @JvmField
        var instance: TypedHolder2? = null

        @JvmField
        val fallbackFactory = g43(1.toByte())

        private fun createFlingCalculator(densitySource: DensityRef): Any {
            val friction = FlingDefaults.friction
            val calculator = FlingCalculator(0)
            calculator.friction = friction
            // The coefficient scales linearly with density. For example, density 2.0 gives 2 ×
            // 386.0878 × 160 × 0.84 ≈ 103,780.
            calculator.physicalCoeff = densitySource.density() * 386.0878f * 160.0f * 0.84f
            return calculator
        }

        /**
         * Three tracker controllers are always added. API 28 and above then adds one controller
         * built on the system connectivity service, giving 4 in all. Older levels add four
         * controllers on networkTracker, giving 7.
         */
        private fun createConnectivityList(holder: ConnectivityHolder): ArrayList<ConstraintCheck> {
            val list = arrayListOf<ConstraintCheck>(
                TrackerController(holder.primaryTracker, 0.toByte()),
                TrackerController(holder.levelTracker, 1.toByte()),
                TrackerController(holder.secondaryTracker, 4.toByte())
            )
            if (Build.VERSION.SDK_INT >= 28) {
                val systemService = holder.context.getSystemService("connectivity")
                val manager = systemService as ConnectivityManager
                list.add(NetworkRequestController(manager))
            } else {
                list.addAll(
                    listOf(
                        TrackerController(Objects.requireNonNull(holder.networkTracker), 2.toByte()),
                        TrackerController(holder.networkTracker, 3.toByte()),
                        NetworkKindController(holder.networkTracker),
                        NetworkStatusController(holder.networkTracker)
                    )
                )
            }
            return list
        }
    }
}
