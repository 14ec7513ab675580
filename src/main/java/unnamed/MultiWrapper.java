/*
 * One class serves many unrelated callback and adapter roles. Each constructor stores in delegate
 * the object its role needs, and most methods cast delegate to their own expected type, so calling
 * a method meant for another role fails with ClassCastException. The type byte is read only in the
 * byte constructor, in reduce and in onCodeSent. Most auth callbacks follow one pattern: check the
 * MfaWebSimpleCallback's responseType through Checks.interruptAwaiterChain, store the response on
 * that callback, then call MfaWebSimpleCallback.deliverResult or post an action to its
 * callbackExecutor through postAction. The static log helpers and setTag walk Logger2.trees, whose
 * entries each hold a ThreadLocal tag.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;
import androidx.core.view.MenuProvider;

import com.google.android.gms.common.api.Status;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Multi-purpose adapter whose behaviour is selected by {@link #type}; {@link #delegate} holds the wrapped object.
 */
public final class MultiWrapper implements ThumbnailQuery, MenuBuilder.Callback, ImageLoadTarget, FloatSpecs, DrawableTranscoder, TimerCallback, TreeVisitor, AnalyticsEventListener, FlingHandler, CodeCallback, ResponseListener, SchemaFactory, VerificationCallback, AuthApiCallback {
    /**
     * Role selector set once by each constructor: for example, 21 for a ThreadLocal tag holder, 16
     * for the pointer cache, 22 for spring specs and 26 for the password-reset callback route.
     */
    public final byte type;
    /**
     * Not final and assigned by constructors. A byte-built instance of type 23 leaves it null, so
     * any method that calls through it then throws NullPointerException.
     */
    public Object delegate;
    /**
     * Process-wide instance, created lazily by getInstance under the MultiWrapper.class lock.
     */
    public static MultiWrapper instance;
    /**
     * Single-column projection returned by the thumbnail query in get(Uri).
     */
    public static final String[] projection = {"_data"};
    
    public MultiWrapper(byte type) {
        this.type = type;
        // Builds a default delegate from the byte alone: 23 gets none, 21 an empty ThreadLocal for
        // log tags, 16 an empty LongSparseArray for rebuildCache, and any other value an empty
        // HashSet.
        switch (this.type) {
            case 23:
                break;
            case 21:
                this.delegate = new ThreadLocal<String>();
                break;
            case 16:
                this.delegate = new LongSparseArray();
                break;
            default:
                this.delegate = new HashSet();
                break;
        }
    }
    
    public MultiWrapper(Object delegate, byte type) {
        this.type = type;
        this.delegate = delegate;
    }
    
    /**
     * Type 0 role wrapping a PreferenceStore. It reuses PreferenceStore.instance or creates and
     * publishes one built with byte 17, then calls AppContextHolder.init. This check-then-create
     * takes no lock of its own; getInstance runs it inside the MultiWrapper.class lock.
     */
    public MultiWrapper(Context context) {
        this.type = 0;
        PreferenceStore store = PreferenceStore.instance;
        if (store == null) {
            store = new PreferenceStore(context, (byte) 17);
            PreferenceStore.instance = store;
        }
        this.delegate = store;
        AppContextHolder.init(context);
    }
    
    /**
     * Type 29. The HandlerExecutor receives this wrapper and the handler, and postResponse later
     * posts deliveries through that executor's handler.
     */
    public MultiWrapper(Handler handler) {
        this.type = 29;
        this.delegate = new HandlerExecutor(this, handler);
    }
    
    public MultiWrapper(Context context, GestureDetector.OnGestureListener onGestureListener) {
        this.type = 11;
        this.delegate = new GestureDetector(context, onGestureListener, null);
    }
    
    public MultiWrapper(ApiClient client, ResponseCallback callback) {
        this.type = 26;
        this.delegate = callback;
    }
    
    public MultiWrapper(SessionHandle session, SessionOptions options) {
        this.type = 24;
        this.delegate = session;
    }
    
    /**
     * Type 22 builds one spring spec per dimension of the vector, each from the shared damping
     * ratio and stiffness plus vector.get(i). With size 3 the array holds specs for indices 0, 1
     * and 2, and get(n) returns specs[n]. With size 0 the array is empty and every get(n) throws
     * ArrayIndexOutOfBoundsException.
     */
    public MultiWrapper(AnimVector vector, float dampingRatio, float stiffness) {
        this.type = 22;
        int size = vector.getSize();
        SpringFloatSpec[] specs = new SpringFloatSpec[size];
        for (int i = 0; i < size; ++i) {
            SpringFloatSpec spec = new SpringFloatSpec(dampingRatio, stiffness, vector.get(i));
            specs[i] = spec;
        }
        this.delegate = specs;
    }
    
    /**
     * Sends one debug line per tree in Logger2.trees. The tag is whatever setTag stored in that
     * tree's ThreadLocal on the calling thread, which is null on a thread that never called it.
     * The message is Arrays.toString of the arguments, so ("id", 4) logs "[id, 4]", and an empty
     * trees array logs nothing. The other log helpers differ only in the Log level.
     */
    public static void logDebug(Object ... args) {
        for (MultiWrapper tree : Logger2.trees) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.getClass();
            Log.d((String) ((ThreadLocal) tree.delegate).get(), Arrays.toString(copy));
        }
    }
    
    public static void logError(Object ... args) {
        for (MultiWrapper tree : Logger2.trees) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.getClass();
            Log.e((String) ((ThreadLocal) tree.delegate).get(), Arrays.toString(copy));
        }
    }
    
    public static void logInfo(Object ... args) {
        for (MultiWrapper tree : Logger2.trees) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.getClass();
            Log.i((String) ((ThreadLocal) tree.delegate).get(), Arrays.toString(copy));
        }
    }
    
    public static void logVerbose(Object ... args) {
        for (MultiWrapper tree : Logger2.trees) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.getClass();
            Log.v((String) ((ThreadLocal) tree.delegate).get(), Arrays.toString(copy));
        }
    }
    
    public static void logWarning(Object ... args) {
        for (MultiWrapper tree : Logger2.trees) {
            Object[] copy = Arrays.copyOf(args, args.length);
            tree.getClass();
            Log.w((String) ((ThreadLocal) tree.delegate).get(), Arrays.toString(copy));
        }
    }
    
    /**
     * Lazy singleton: the first caller's context builds the instance under the class lock, and
     * later calls return that instance whatever context they pass.
     */
    public static final MultiWrapper getInstance(Context context) {
        MultiWrapper result;
        synchronized (MultiWrapper.class) {
            result = instance;
            if (result == null) {
                result = new MultiWrapper(context);
                instance = result;
            }
        }
        return result;
    }
    
    /**
     * The delegate must be a JsonEncoderConfig. Each call makes a fresh JsonEncoderContext from
     * its encoder maps, fallback encoder and null setting, adds the value, then close and flush
     * push the output into the StringWriter. An IOException is swallowed, and whatever was written
     * before it is returned.
     */
    public final String toJson(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.delegate;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.add(value);
            context.close();
            context.jsonWriter.flush();
        } catch (IOException e) {
            // writing to a StringWriter; nothing to report
        }
        return writer.toString();
    }
   
    /**
     * Type 16 cache: the delegate maps each pointer id to the snapshot from its last down event,
     * which supplies each PointerChange's previous state. A pointer with no snapshot uses its
     * current uptime and position as its previous values, with previousDown false. Otherwise the
     * stored screen position goes through calculator.screenToLocal, so a layout that moved since
     * the last event still gets a local previous position.
     */
    public final ProcessedPointerEvent rebuildCache(EventBatch event, PositionCalculator calculator) {
        LongSparseArray previous = (LongSparseArray) this.delegate;
        ArrayList pointers = (ArrayList) event.items;
        // changes is keyed by pointer id, so a duplicate id in one batch keeps only its last
        // PointerChange, while the snapshot cache is updated for each occurrence.
        LongSparseArray changes = new LongSparseArray(pointers.size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerEventData data = (PointerEventData) pointers.get(i);
            long id = data.id;
            PointerSnapshot last = (PointerSnapshot) previous.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            if (last == null) {
                previousUptime = data.uptime;
                previousPosition = data.position;
                previousDown = false;
            } else {
                previousUptime = last.uptime;
                previousDown = last.down;
                previousPosition = calculator.screenToLocal(last.positionOnScreen);
            }
            long changeId = data.id;
            changes.put(changeId, new PointerChange(changeId, data.uptime, data.position, data.down, data.pressure, previousUptime, previousPosition, previousDown, data.type, data.historical, data.scrollDelta, data.originalEventPosition, data.panOffset, data.scaleFactor));
            // Snapshots live only while a pointer is down. Pointer 5 pressed at uptime 100 is
            // stored; an event at uptime 116 then reports previousUptime 100 and previousDown
            // true. When the pointer comes up the entry is removed, so a later press with id 5
            // starts again with previousDown false.
            boolean down = data.down;
            if (down) {
                previous.put(id, new PointerSnapshot(data.uptime, data.positionOnScreen, down));
            } else {
                previous.remove(id);
            }
        }
        return new ProcessedPointerEvent(changes, event);
    }
    
    /**
     * Ignores this. It stores the tag in every tree's ThreadLocal for the calling thread only, so
     * other threads keep their own tag.
     */
    public final void setTag(String tag) {
        MultiWrapper[] trees = Logger2.trees;
        int length = trees.length;
        int i = 0;
        while (i < length) {
            MultiWrapper tree = trees[i];
            i++;
            ((ThreadLocal) tree.delegate).set(tag);
        }
    }
    
    /**
     * The delegate must be a ClientStream. The path is "/" plus the method's full name, so
     * svc/Call becomes /svc/Call. With a payload, the stream is switched to GET and the
     * Base64-encoded payload is appended after "?". streamReady runs while holding the transport
     * state's lock.
     */
    public final void writeHeaders(RequestHeaders headers, byte[] payload) {
        Tracer.startTask();
        try {
            String path = "/".concat((String) ((ClientStream) this.delegate).method.fullMethodName);
            if (payload != null) {
                ((ClientStream) this.delegate).useGet = true;
                path = path + "?" + TextEncoding.BASE64.encode(payload);
            }
            synchronized (((ClientStream) this.delegate).transportState.lock) {
                ((ClientStream) this.delegate).transportState.streamReady(headers, path);
            }
        } catch (Throwable e) {
            // On any throwable, the same Tracer.impl.getClass() call made on success runs here; a
            // throwable from it is attached as suppressed so the original one is rethrown.
            try {
                Tracer.impl.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        Tracer.impl.getClass();
    }
    
    /**
     * Wraps the action in an ActionRunnable of kind 12 holding this wrapper and runs it on the
     * MfaWebSimpleCallback's callbackExecutor; the auth callbacks use this path to hand over
     * results.
     */
    public final void postAction(CallbackAction action) {
        ((MfaWebSimpleCallback) this.delegate).callbackExecutor.execute(new ActionRunnable(this, action, (byte) 12));
    }
    
    /**
     * Marks the request delivered under its lock before anything is posted. It then records the
     * post-response marker and posts a DeliveryRunnable of kind 17, carrying the request, response
     * and runnable, to the type 29 executor's handler.
     */
    public final void postResponse(QueuedRequest request, RequestResponse response, TaskRunnable runnable) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        DeliveryRunnable delivery = new DeliveryRunnable((byte) 17, request, response, runnable, false);
        ((HandlerExecutor) this.delegate).handler.post(delivery);
    }
    
    /**
     * Removes both vendor-scoped keys from the PreferenceStore under the class lock; getInstance
     * takes the same lock, so removal never overlaps singleton creation.
     */
    public final void clearVendorScopedIds() {
        synchronized (MultiWrapper.class) {
            PreferenceStore store = (PreferenceStore) this.delegate;
            store.remove("vendor_scoped_gpid_v2_id");
            store.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }
    
    @Override
    public final Object performFling(FlingScope scope, Float value, Float velocity, FlingProgressListener progress, Continuation continuation) {
        // The delegate is the DecaySpec, and the decay starts at value with the given velocity. If
        // animateDecay suspends, COROUTINE_SUSPENDED must be returned unchanged so the coroutine
        // can resume later; only a completed result is cast to FlingResult.
        Object result = Flings.animateDecay(scope, value.floatValue(), AnimationStates.create(0.0F, velocity.floatValue(), 28), (DecaySpec) this.delegate, progress, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return (FlingResult) result;
    }
    
    @Override
    public final void onFailure(Status status) {
        MfaWebSimpleCallback callback = (MfaWebSimpleCallback) this.delegate;
        String string = status.getStatusMessage();
        // Rewrites the status from its message. The markers are tested in the order listed and the
        // first one contained sets the code, so a message containing UNVERIFIED_EMAIL becomes code
        // 17086. A null message, or one with no marker, keeps the original status.
        if (string != null) {
            if (string.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17081, null, null);
            } else if (string.contains("MISSING_MFA_ENROLLMENT_ID")) {
                status = new Status(17082, null, null);
            } else if (string.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17083, null, null);
            } else if (string.contains("MFA_ENROLLMENT_NOT_FOUND")) {
                status = new Status(17084, null, null);
            } else if (string.contains("ADMIN_ONLY_OPERATION")) {
                status = new Status(17085, null, null);
            } else if (string.contains("UNVERIFIED_EMAIL")) {
                status = new Status(17086, null, null);
            } else if (string.contains("SECOND_FACTOR_EXISTS")) {
                status = new Status(17087, null, null);
            } else if (string.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                status = new Status(17088, null, null);
            } else if (string.contains("UNSUPPORTED_FIRST_FACTOR")) {
                status = new Status(17089, null, null);
            } else if (string.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                status = new Status(17090, null, null);
            }
        }
        // For responseType 8, the failure is posted as a FailureAction and the method returns
        // before the listener and fail run. Any other response type notifies the listener, if set,
        // and then fails the callback directly.
        if (callback.responseType == 8) {
            callback.phoneCallbackSent = true;
            FailureAction action = new FailureAction();
            action.status = status;
            postAction(action);
            return;
        }
        StatusListener listener = callback.listener;
        if (listener != null) {
            listener.onStatus(status);
        }
        callback.fail(status);
    }
    
    @Override
    public final void onTimerFinished() {
        // The delegate is an AutoDismissTask. The AUTO dismissal is reported only while a message
        // is showing and callbacks are set, and before the callbacks are cleared. Removal and
        // clearing happen in every case.
        AutoDismissTask task = (AutoDismissTask) this.delegate;
        MessageDisplay display = task.display;
        if (display.currentMessage != null) {
            MessageCallbacks callbacks = display.callbacks;
            if (callbacks != null) {
                DismissKind kind = DismissKind.AUTO;
                ((MessageCallbackHandler) callbacks).messageDismissed(kind);
            }
        }
        Activity activity = task.activity;
        DisplayLog.debug("Dismissing fiam");
        display.removeMessage(activity);
        display.currentMessage = null;
        display.callbacks = null;
    }
    
    @Override
    public final ImageResource transcode(ImageResource resource, DecodeOptions options) {
        Resources resources = (Resources) this.delegate;
        // A null resource gives null; otherwise it is wrapped lazily with the delegate's
        // Resources.
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(resources, resource);
    }
    
    @Override
    public final void onVerificationCompleted(PhoneCredential credential) {
        // Valid only for responseType 8. The mismatch message and the check result go to
        // Checks.interruptAwaiterChain before phoneCallbackSent is set and the credential is
        // posted.
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 8;
        Checks.interruptAwaiterChain("Unexpected response type " + by, bl);
        ((MfaWebSimpleCallback) this.delegate).phoneCallbackSent = true;
        postAction(new ProviderUtils(this, credential));
    }
    
    @Override
    public final void onTokenResponse(TokenResponse token) {
        // The same guard for responseType 1. The token is stored on the callback before
        // deliverResult runs. The sibling callbacks use 2 for token with account info, 3 for the
        // auth URI, 4 for password reset and 5 for an empty response.
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 1;
        Checks.interruptAwaiterChain("Unexpected response type: " + by, bl);
        ((MfaWebSimpleCallback) this.delegate).tokenResponse = token;
        MfaWebSimpleCallback.deliverResult((MfaWebSimpleCallback) this.delegate);
    }
    
    @Override
    public final void onError(Drawable drawable) {
    }
    
    @Override
    public final FloatSpec get(int n) {
        return ((SpringFloatSpec[]) this.delegate)[n];
    }
    
    @Override
    public final void onComplete(ApiResponse response) {
        // Type 26 route: the generic response is cast to PasswordResetResponse and forwarded, so
        // any other response class fails the cast.
        PasswordResetResponse reset = (PasswordResetResponse) response;
        ((ResponseCallback) this.delegate).onPasswordResetResponse(reset);
    }
    
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The delegate is an ActionMenuView, and without its click listener nothing is handled.
        // Otherwise the item goes to the toolbar's MenuProviders in order, stopping at the first
        // that returns true. Only if none does, it goes to the toolbar's own
        // OnMenuItemClickListener, and the method returns false when that listener is absent too.
        ActionMenuView.OnMenuItemClickListener listener = ToolbarMenuFields.clickListener((ActionMenuView) this.delegate);
        if (listener != null) {
            Toolbar toolbar = ToolbarMenuFields.toolbarOf(listener);
            Iterator iterator = ToolbarMenuFields.menuProviders(toolbar).iterator();
            boolean handled;
            while (true) {
                if (!iterator.hasNext()) {
                    Toolbar.OnMenuItemClickListener clickListener = ToolbarMenuFields.clickListener(toolbar);
                    handled = clickListener != null ? clickListener.onMenuItemClick(item) : false;
                    break;
                }
                if (((MenuProvider) iterator.next()).onMenuItemSelected(item)) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public final MessageSchemaInfo messageInfoFor(Class messageType) {
        // The delegate is an array of SchemaFactory objects, tried at index 0 then index 1; the
        // first that supports the type answers. If neither does, Errors.unsupported is called, and
        // null is returned if that call returns.
        for (int i = 0; i < 2; i++) {
            SchemaFactory factory = ((SchemaFactory[]) this.delegate)[i];
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        Errors.unsupported("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }
    
    @Override
    public final void onConfigResponse(ConfigResponse response) {
        // Stores the config response and delivers it with no responseType check, unlike the
        // guarded callbacks.
        MfaWebSimpleCallback callback = (MfaWebSimpleCallback) this.delegate;
        callback.configResponse = response;
        MfaWebSimpleCallback.deliverResult(callback);
    }
    
    @Override
    public final void onTokenAndAccountInfo(TokenResponse token, AccountInfo accountInfo) {
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 2;
        // Guard for responseType 2; token and account info are both stored before deliverResult.
        Checks.interruptAwaiterChain("Unexpected response type: " + by, bl);
        ((MfaWebSimpleCallback) this.delegate).tokenResponse = token;
        ((MfaWebSimpleCallback) this.delegate).accountInfo = accountInfo;
        MfaWebSimpleCallback.deliverResult((MfaWebSimpleCallback) this.delegate);
    }
    
    @Override
    public final void onAuthUriResponse(AuthUriResponse response) {
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 3;
        Checks.interruptAwaiterChain("Unexpected response type " + by, bl);
        ((MfaWebSimpleCallback) this.delegate).authUriResponse = response;
        MfaWebSimpleCallback.deliverResult((MfaWebSimpleCallback) this.delegate);
    }
    
    @Override
    public final boolean isSupported(Class messageType) {
        for (int i = 0; i < 2; i++) {
            if (((SchemaFactory[]) this.delegate)[i].isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onSuccess(Drawable drawable) {
    }
    
    @Override
    public final void onStart(Drawable placeholder) {
        // Reports a loading state to the ImagePainter; a null placeholder gives a LoadingState
        // with no painter.
        ImagePainter painter = (ImagePainter) this.delegate;
        painter.updateState(new LoadingState(placeholder != null ? painter.toPainter(placeholder) : null));
    }
    
    @Override
    public final void onPasswordResetResponse(PasswordResetResponse response) {
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 4;
        Checks.interruptAwaiterChain("Unexpected response type " + by, bl);
        ((MfaWebSimpleCallback) this.delegate).passwordResetResponse = response;
        MfaWebSimpleCallback.deliverResult((MfaWebSimpleCallback) this.delegate);
    }
    
    @Override
    public final void onSecondFactorRequired(EventBatch info) {
        MfaWebSimpleCallback callback = (MfaWebSimpleCallback) this.delegate;
        // The info is stored before fail, so it is already on the callback when the
        // REQUIRES_SECOND_FACTOR_AUTH failure is raised.
        callback.secondFactorInfo = info;
        callback.fail(AuthStatuses.fromCode("REQUIRES_SECOND_FACTOR_AUTH"));
    }
    
    @Override
    public final void onCredentialConflict(CredentialConflict conflict) {
        Status status = (Status) conflict.status;
        LinkedCredential credential = (LinkedCredential) conflict.credential;
        String email = (String) conflict.email;
        MfaWebSimpleCallback callback = (MfaWebSimpleCallback) this.delegate;
        StatusListener listener = callback.listener;
        if (listener != null) {
            listener.onStatus(status);
        }
        // Credential and email are stored before the listener is read again and before fail runs
        // last, so the failure is raised with both already on the callback.
        callback.credential = credential;
        callback.email = email;
        StatusListener currentListener = callback.listener;
        if (currentListener != null) {
            currentListener.onStatus(status);
        }
        callback.fail(status);
    }
    
    @Override
    public final Cursor get(Uri uri) {
        // The delegate is a ContentResolver. The image id is the uri's last path segment, so a uri
        // ending in /42 queries thumbnails with image_id 42 and kind 1, returning only the column
        // in projection.
        String string = uri.getLastPathSegment();
        String[] stringArray = new String[]{string};
        String string2 = "kind = 1 AND image_id = ?";
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, string2, stringArray, null);
    }
    
    @Override
    public final void onAssertionResponse(AssertionResponse response) {
        MfaWebSimpleCallback callback = (MfaWebSimpleCallback) this.delegate;
        callback.assertionResponse = response;
        MfaWebSimpleCallback.deliverResult(callback);
    }
    
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        MenuBuilder.Callback callback = ToolbarMenuFields.menuBuilderCallback((ActionMenuView) this.delegate);
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }
    
    /**
     * Forwards the bundle to AnalyticsConnector.logEvent with a fixed origin and event name.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsConnector) this.delegate).logEvent("clx", "_ae", bundle);
    }
    
    @Override
    public final void onFailureWithCredential(Status status, PhoneCredential credential) {
        // Guard for responseType 2. The credential is stored and the email cleared before fail, so
        // an email left by an earlier conflict is not kept.
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 2;
        Checks.interruptAwaiterChain("Unexpected response type " + by, bl);
        StatusListener listener = ((MfaWebSimpleCallback) this.delegate).listener;
        if (listener != null) {
            listener.onStatus(status);
        }
        ((MfaWebSimpleCallback) this.delegate).credential = credential;
        ((MfaWebSimpleCallback) this.delegate).email = null;
        StatusListener currentListener = ((MfaWebSimpleCallback) this.delegate).listener;
        if (currentListener != null) {
            currentListener.onStatus(status);
        }
        ((MfaWebSimpleCallback) this.delegate).fail(status);
    }
    
    @Override
    public final Object reduce(Path2 path, Object value, Object accumulator) {
        // The role decides the fold. Type 7 writes the node into the accumulator tree at the
        // delegate path with path appended. Type 17 passes only false values on to the wrapped
        // visitor, with null as the value, and returns the accumulator unchanged for true. Any
        // other type counts paths with no ChildLookup entry, so accumulator 3 becomes 4 when
        // get(path) is null and stays 3 otherwise.
        switch (this.type) {
            case 7: {
                NodeValue node = (NodeValue) value;
                return ((NodeTree) accumulator).set(((Path2) this.delegate).append(path), node);
            }
            case 17:
                return !((Boolean) value).booleanValue() ? ((TreeVisitor) this.delegate).reduce(path, null, accumulator) : accumulator;
            default: {
                Integer count = (Integer) accumulator;
                return ((ChildLookup) this.delegate).get(path) == null ? count.intValue() + 1 : count.intValue();
            }
        }
    }
    
    @Override
    public final void onEmptyResponse() {
        // Guard for responseType 5; nothing is stored, and deliverResult runs on its own.
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 5;
        Checks.interruptAwaiterChain("Unexpected response type " + by, bl);
        MfaWebSimpleCallback.deliverResult((MfaWebSimpleCallback) this.delegate);
    }
    
    @Override
    public final void onCodeSent(String code) {
        // Type 26 turns the code into a Status and reports it as a failure to the
        // ResponseCallback. Every other type treats it as a sent code: it requires responseType 8,
        // marks phoneCallbackSent and posts a CodeSentAction.
        switch (this.type) {
            case 26: {
                Status status = AuthStatuses.fromCode(code);
                ((ResponseCallback) this.delegate).onFailure(status);
                return;
            }
            default: {
                byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
                boolean bl = by == 8;
                Checks.interruptAwaiterChain("Unexpected response type " + by, bl);
                ((MfaWebSimpleCallback) this.delegate).phoneCallbackSent = true;
                postAction(new CodeSentAction(this, code));
                return;
            }
        }
    }
    
    @Override
    public final void onCodeAutoRetrievalTimeOut(String verificationId) {
        // Guard for responseType 8, after which the timeout is posted as a TimeoutAction through
        // postAction.
        byte by = ((MfaWebSimpleCallback) this.delegate).responseType;
        boolean bl = by == 8;
        Checks.interruptAwaiterChain("Unexpected response type " + by, bl);
        postAction(new TimeoutAction(this, verificationId));
    }
}
