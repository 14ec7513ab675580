/*
 * Holder carries one tagged value and serves many unrelated interfaces, and each method casts that
 * value to the type it needs. The tag is fixed at construction, and the chosen constructor decides
 * what value holds. Methods cover several areas: authentication requests through an AuthApiConfig,
 * lookup and key building for a bitmap memory cache, canvas transform helpers, protobuf field
 * writing, message-digest updates over a ByteBuffer window, and list layout offsets. A caller must
 * use a method only on a Holder built with the matching value, since a mismatch fails at the cast
 * with a ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// What "value" holds depends on "type".
public final class Holder implements StrongBitmapCache, LoaderFactory, AssetFetcherFactory, SuccessContinuation, ChildBoundsCallback, InsetsListener, FlingPerformer, MessageInfoSource, DigestSource {
    /**
     * The kind-based constructor falls back to this factory when the reflective lookup of the
     * descriptor-based info factory fails.
     */
    public static final BuiltInInfoFactory DEFAULT_CODEC = new BuiltInInfoFactory((byte) 1);
    public static final DescriptorElement DEFAULT_DESC = new DescriptorElement((byte) 1);

    /**
     * The type is final, while value can be reassigned after construction.
     */
    public final byte type;
    public Object value;

    /**
     * Any kind not listed below, 0 included, reaches the default branch and gets a composite info
     * factory. Kind 17 returns with value left null.
     */
    public Holder(byte kind) {
        this.type = kind;
        switch (kind) {
            case 2:
                int flags = CompositeDefaults.flags;
                this.value = new CompositeElement(new Element[]{Elements.DEFAULT, DEFAULT_DESC}, (byte) 16);
                return;
            case 8:
                this.value = StateCells.of(IdleState.INSTANCE);
                return;
            case 11:
                this.value = new ArrayList();
                return;
            case 12:
                this.value = new HashMap();
                return;
            case 13:
                this.value = new LinkedHashMap();
                return;
            case 16:
                // The implementation is chosen by platform level: Api28Impl on API 28 and above,
                // otherwise a LegacyHelper built with kind 23.
                this.value = Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new LegacyHelper((byte) 23);
                return;
            case 17:
                return;
            case 23:
                this.value = new LinkedHashSet();
                return;
            default:
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                InfoFactory messageInfoFactory;
                try {
                    // The class is loaded by name and its static getInstance is invoked
                    // reflectively. Any Exception along the way, such as the class being absent,
                    // is caught, and DEFAULT_CODEC is used instead.
                    Class<?> cls = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    messageInfoFactory = (InfoFactory) cls.getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception ignored) {
                    messageInfoFactory = DEFAULT_CODEC;
                }
                CompositeInfoFactory composite = new CompositeInfoFactory();
                // BuiltInInfoFactory.SHARED sits first in the array, ahead of the factory found
                // above.
                composite.factories = new InfoFactory[]{BuiltInInfoFactory.SHARED, messageInfoFactory};
                Charset charset = ProtoCharsets.UTF_8;
                this.value = composite;
                return;
        }
    }

    /**
     * The writer's wrapper is pointed back at this Holder, so writeGroup and writeLengthDelimited
     * hand this same object to schema.writeTo.
     */
    public Holder(CodedWriter codedWriter) {
        this.type = 25;
        Charset charset = WireCharsets.UTF_8;
        this.value = codedWriter;
        codedWriter.wrapper = this;
    }

    public Holder(Object value, byte kind) {
        this.type = kind;
        this.value = value;
    }

    public Holder(Object value, Object second, byte kind) {
        this.type = kind;
        this.value = value;
    }

    /**
     * slice() gives value its own position and limit, starting at the buffer's current position.
     * Its capacity equals the remaining bytes, so a buffer at position 10 with limit 100 yields a
     * getSize of 90.
     */
    public Holder(ByteBuffer byteBuffer) {
        this.type = 29;
        this.value = byteBuffer.slice();
    }

    /**
     * A null owner is rejected before wrapping. The WeakReference does not keep the owner
     * reachable.
     */
    public Holder(WeakOwner owner) {
        this.type = 24;
        Objects.requireNonNull(owner);
        this.value = new WeakReference(owner);
    }

    /**
     * holder.value must be an AuthApiConfig. The request is posted to "/setAccountInfo" on the
     * account client, keyed by the config's apiKey, and every input is bundled into the
     * AccountInfoUpdate that receives the response.
     */
    public static void setAccountInfo(AccountInfoUpdate request, ResultCallbacks callbacks, AccountChanges changes, TokenResponse token, Holder holder, CanvasContext context) {
        Checks.checkNotNull(changes);
        AuthApiConfig config = (AuthApiConfig) holder.value;
        AccountInfoUpdate updateCallback = new AccountInfoUpdate(request, callbacks, changes, token, holder, context);
        ApiClient client = (AuthApiClient) config.accountClient;
        HttpRequests.post(client.buildUrl("/setAccountInfo", (String) config.apiKey), request, updateCallback, new SetAccountInfoResponse(), (RequestRunner) client.runner);
    }

    public static void handleAuthResult(Holder holder, SignInResponse response, ResultCallbacks callbacks, ResultListener callback) {
        // The failure branch is taken when confirmation is needed or an error message is present.
        // needConfirmation takes precedence, producing status 17012 even if an error message also
        // exists.
        if (response.needConfirmation || !TextUtils.isEmpty(response.errorMessage)) {
            LinkCredential credential = response.getCredential();
            String email = response.email;
            String tenantId = response.tenantId;
            Status status = response.needConfirmation ? new Status(17012, (String) null, (PendingIntent) null, (ConnectionResult) null) : StatusCodes.fromMessage(response.errorMessage);
            callbacks.onFailure(new AuthFailure(status, credential, email, tenantId, (byte) 7));
            return;
        }
        // On success a Bearer token is built from the response, and the result is handed on to
        // getAccountInfo. The caller's callback therefore fires only after the account lookup
        // completes.
        TokenResponse token = new TokenResponse(response.refreshToken, response.accessToken, Long.valueOf(response.expiresIn), "Bearer");
        holder.getAccountInfo(token, response.providerId, response.rawUserInfo, response.isNewUser, response.getCredential(), callbacks, callback);
    }

    /**
     * Builds a memory-cache result from a cache hit. Extras of the wrong type are tolerated: a
     * non-String disk key becomes null, and a missing or non-Boolean sampled flag counts as false.
     */
    public static SuccessResult toSuccessResult(InterceptorChain chain, LoadRequest request, CacheKey cacheKey, CacheValue cached) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(request.context.getResources(), cached.bitmap);
        Object obj = cached.extras.get("coil#disk_cache_key");
        if (!(obj instanceof String)) {
            obj = null;
        }
        String diskCacheKey = (String) obj;
        Object obj2 = cached.extras.get("coil#is_sampled");
        Boolean bool = null;
        if (obj2 instanceof Boolean) {
            bool = (Boolean) obj2;
        }
        Bitmap.Config[] configs = BitmapConfigs.SUPPORTED;
        return new SuccessResult(bitmapDrawable, request, DataOrigin.MEMORY_CACHE, cacheKey, diskCacheKey, bool != null ? bool.booleanValue() : false, chain.isPlaceholderCached);
    }

    public final void exchangeToken(String str, ResultListener callback) {
        // The JSON string is checked for emptiness before parsing. A token that passes isValid is
        // returned at once with no network call. Otherwise its refresh token is sent to "/token"
        // on the token client, not the account client.
        Checks.checkNotEmpty(str);
        TokenResponse token = TokenResponse.fromJson(str);
        if (token.isValid()) {
            callback.onSuccess(token);
            return;
        }
        String refreshToken = token.refreshToken;
        RefreshTokenRequest request = new RefreshTokenRequest(refreshToken);
        TokenCallback tokenCallback = new TokenCallback(this, callback, (byte) 25);
        ApiClient client = (AuthApiClient) ((AuthApiConfig) this.value).tokenClient;
        HttpRequests.post(client.buildUrl("/token", (String) ((AuthApiConfig) this.value).apiKey), request, tokenCallback, new TokenResponse(), (RequestRunner) client.runner);
    }

    public final void emailLinkSignIn(EmailLinkRequest request, ResultCallbacks callbacks) {
        // Posts the request to "/emailLinkSignin" on the account client, and the response reaches
        // callbacks through an EmailLinkCallback.
        EmailLinkCallback linkCallback = new EmailLinkCallback(this, callbacks, (byte) 0);
        ApiClient client = (AuthApiClient) ((AuthApiConfig) this.value).accountClient;
        HttpRequests.post(client.buildUrl("/emailLinkSignin", (String) ((AuthApiConfig) this.value).apiKey), request, linkCallback, new EmailLinkResponse(), (RequestRunner) client.runner);
    }

    public final void getAccountInfo(TokenResponse token, String providerId, String rawUserInfo, Boolean isNewUser, LinkCredential credential, ResultCallbacks callbacks, ResultListener callback) {
        // Only the access token is sent. The other arguments ride in the callback object and are
        // used once the response arrives.
        GetAccountInfoRequest request = new GetAccountInfoRequest(token.accessToken);
        AccountInfoCallback infoCallback = new AccountInfoCallback();
        infoCallback.callback = callback;
        infoCallback.rawUserInfo = rawUserInfo;
        infoCallback.providerId = providerId;
        infoCallback.isNewUser = isNewUser;
        infoCallback.credential = credential;
        infoCallback.callbacks = callbacks;
        infoCallback.token = token;
        ApiClient client = (AuthApiClient) ((AuthApiConfig) this.value).accountClient;
        HttpRequests.post(client.buildUrl("/getAccountInfo", (String) ((AuthApiConfig) this.value).apiKey), request, infoCallback, new GetAccountInfoResponse(), (RequestRunner) client.runner);
    }

    @Override
    public final Object fling(ScrollHandle scroll, Float f, Float f2, ProgressCallback progress, SuspendCallback continuation) {
        // The first distance argument is the magnitude of f with the sign of f2: f = -300 and f2 =
        // 50 give 300. The raw f is also passed, and the decay starts at velocity f2.
        float floatValue = f.floatValue();
        f2.floatValue();
        AnimState initialVelocity = AnimStates.create(0.0f, f2.floatValue(), 28);
        DecaySpec decaySpec = (DecaySpec) this.value;
        Object result = FlingAnimations.animateDecay(scroll, Math.abs(floatValue) * Math.signum(f2.floatValue()), floatValue, initialVelocity, decaySpec, progress, continuation);
        // When the animation suspends, the suspend marker is returned unchanged so the coroutine
        // machinery can resume it later.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimResult) result;
    }

    @Override
    public final int getTopOffset(View child) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
        // Subtracts the child's top margin from the result of a.P(child). The child's layout
        // params must be ItemLayoutParams.
        return androidx.recyclerview.widget.a.P(child) - layoutParams.topMargin;
    }

    @Override
    public final void setOffset(int dx) {
    }

    @Override
    public final void updateDigests(MessageDigest[] digesters, long offset, int size) {
        ByteBuffer sourceBuffer = (ByteBuffer) this.value;
        ByteBuffer buffer;
        // The lock is needed because the shared buffer's position and limit are changed. Slicing
        // inside the lock gives this call its own view of bytes offset to offset+size-1, so offset
        // 16 and size 32 cover bytes 16 through 47.
        synchronized (sourceBuffer) {
            ((Buffer) sourceBuffer).clear();
            ((Buffer) sourceBuffer).position((int) offset);
            ((Buffer) sourceBuffer).limit(((int) offset) + size);
            buffer = sourceBuffer.slice();
        }
        // MessageDigest.update consumes the buffer by advancing its position. Resetting it to 0
        // lets every digester see the same bytes.
        for (MessageDigest digester : digesters) {
            ((Buffer) buffer).position(0);
            digester.update(buffer);
        }
    }

    public final void release() {
        ((ReleaseTarget) this.value).getClass();
    }

    // Looks the key up in the strong and weak memory caches and checks that the hit fits the requested size.
    public final CacheValue getCachedBitmap(LoadRequest request, CacheKey cacheKey, TargetSize targetSize, ScaleMode size) {
        CacheValue cached;
        // When the request's memory-cache reads are disabled, the method returns null without
        // looking anything up.
        if (request.memoryCachePolicy.readEnabled) {
            // When the lazily obtained memory cache is null, the lookup counts as a miss.
            MemoryCacheImpl memoryCache = (MemoryCacheImpl) ((LoaderCore) this.value).memoryCache.getValue();
            if (memoryCache != null) {
                cached = memoryCache.strongCache.getFromCache(cacheKey);
                if (cached == null) {
                    WeakBitmapCache weakCache = memoryCache.weakCache;
                    synchronized (weakCache) {
                        // The weak cache's entries are scanned in list order. Entries whose bitmap
                        // reference has been cleared are skipped, and the first live bitmap is
                        // used.
                        ArrayList entries = (ArrayList) ((LinkedHashMap) weakCache.entries).get(cacheKey);
                        if (entries != null) {
                            int count = entries.size();
                            for (int i = 0; i < count; i++) {
                                WeakEntry entry = (WeakEntry) entries.get(i);
                                Bitmap entryBitmap = (Bitmap) entry.bitmapRef.get();
                                cached = entryBitmap != null ? new CacheValue(entryBitmap, entry.extras) : null;
                                if (cached != null) {
                                    break;
                                }
                            }
                            // The counter is post-incremented, so cleanUp runs once the count had
                            // already reached 10 before this lookup. The count only rises when an
                            // entries list exists for the key.
                            if (weakCache.operationsSinceCleanup++ >= 10) {
                                weakCache.cleanUp();
                            }
                        }
                    }
                }
            } else {
                cached = null;
            }
            if (cached == null) {
                return null;
            }
            Bitmap bitmap = cached.bitmap;
            Bitmap.Config config = bitmap.getConfig();
            // A bitmap with a null config is checked as if it were ARGB_8888.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            boolean useConfig = RequestChecks.isConfigValid(request, config);
            if (!useConfig) {
                return null;
            }
            Object obj = cached.extras.get("coil#is_sampled");
            if (!(obj instanceof Boolean)) {
                obj = null;
            }
            Boolean bool = (Boolean) obj;
            boolean booleanValue = bool != null ? bool.booleanValue() : false;
            boolean exactMatch;
            // For an ORIGINAL target size, a hit matches only if the cached bitmap was not
            // sampled.
            if (Equals.areEqual(targetSize, TargetSize.ORIGINAL)) {
                exactMatch = !booleanValue;
            } else {
                // When the key records the transformation size, the match is a plain string
                // comparison with the requested size. computeCacheKey stores that size whenever
                // transformations are present.
                String str = (String) cacheKey.extras.get("coil#transformation_size");
                if (str != null) {
                    exactMatch = str.equals(targetSize.toString());
                } else {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    SizeDimension widthDimension = targetSize.width;
                    // A dimension that is not in pixels becomes Integer.MAX_VALUE, which the
                    // strict check below treats as unconstrained.
                    int intValue = widthDimension instanceof PixelDimension ? ((PixelDimension) widthDimension).px : Integer.MAX_VALUE;
                    SizeDimension heightDimension = targetSize.height;
                    int intValue2 = heightDimension instanceof PixelDimension ? ((PixelDimension) heightDimension).px : Integer.MAX_VALUE;
                    double multiplier = ScaleMath.computeMultiplier(width, height, intValue, intValue2, size);
                    boolean allowInexact = SizeRules.allowInexact(request);
                    boolean sizeMatches;
                    if (allowInexact) {
                        // The multiplier is capped at 1, and the hit matches if either scaled side
                        // is within 1 px of its target. For a 200x100 bitmap, a 100x100 target and
                        // a multiplier of 0.5, the width gives 200*0.5 = 100, so it matches.
                        double min = Math.min(multiplier, 1.0d);
                        sizeMatches = Math.abs(intValue - (((double) width) * min)) <= 1.0d || Math.abs(intValue2 - (min * ((double) height))) <= 1.0d;
                    } else {
                        // Each dimension must be within 1 px of its target or be unconstrained,
                        // meaning Integer.MIN_VALUE or Integer.MAX_VALUE.
                        sizeMatches = (intValue == Integer.MIN_VALUE || intValue == Integer.MAX_VALUE || Math.abs(intValue - width) <= 1) && (intValue2 == Integer.MIN_VALUE || intValue2 == Integer.MAX_VALUE || Math.abs(intValue2 - height) <= 1);
                    }
                    // Without a size match, the hit is still accepted when the multiplier is
                    // exactly 1 or inexact sizes are allowed. It is rejected only when the bitmap
                    // is sampled and the multiplier exceeds 1.
                    exactMatch = sizeMatches || ((multiplier == 1.0d || allowInexact) && !(multiplier > 1.0d && booleanValue));
                }
            }
            if (exactMatch) {
                return cached;
            }
        }
        return null;
    }

    @Override
    public final int getPaddingTop2() {
        return ((androidx.recyclerview.widget.a) this.value).getPaddingTop();
    }

    @Override
    public final int getAvailableHeight() {
        androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) this.value;
        // Subtracts the layout manager's bottom padding from its P field.
        return layoutManager.P - layoutManager.getPaddingBottom();
    }

    @Override
    public final StreamFetcher createFetcher(AssetManager assetMgr, String path) {
        return new AssetFetcher(assetMgr, path, (byte) 1);
    }

    public final LoadState getValue2() {
        return (LoadState) ((StateCell) this.value).getValue();
    }

    @Override
    public final void putBitmap(CacheKey key, Bitmap bitmap, Map extras) {
        ((WeakBitmapCache) this.value).put(key, bitmap, extras, BitmapSizes.byteCount(bitmap));
    }

    @Override
    public final View getChildAt(int i) {
        return ((androidx.recyclerview.widget.a) this.value).F(i);
    }

    @Override
    public final Loader createFactory(LoaderRegistry registry) {
        // Kind 4 expects value to be an AssetManager. Every other kind treats value as Resources
        // and uses the UriOpener singleton.
        if (type == 4) {
            return new AndroidLoader((AssetManager) value, this, (byte) 0);
        }
        return new AndroidLoader((Resources) value, UriOpener.INSTANCE);
    }

    public final void adjustBounds(float f, float f2, float f3, float f4) {
        CanvasContext context = (CanvasContext) value;
        TransformOps transform = context.getTransform();
        // Size is packed as two floats, width in the high 32 bits and height in the low 32. Both
        // sides shrink by their insets: 100x80 with f=10, f2=5, f3=10, f4=5 becomes 80x70, and the
        // canvas is then shifted by (10, 5).
        float intBitsToFloat = Float.intBitsToFloat((int) (context.getSize() >> 32)) - (f3 + f);
        float f6 = Float.intBitsToFloat((int) (context.getSize() & 0xFFFFFFFFL)) - (f2 + f4);
        long v = (((long) Float.floatToRawIntBits(f6)) & 0xFFFFFFFFL) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);

        boolean valid;
        // The repacked width and height are both checked for negative values. throwIllegalArgument
        // is called before setSize and the translate.
        if ((Float.intBitsToFloat((int) (v >> 32)) >= 0.0f) && (Float.intBitsToFloat((int) (v & 0xFFFFFFFFL)) >= 0.0f)) {
            valid = true;
        } else {
            valid = false;
        }
        if (!valid) {
            SizeErrors.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        context.setSize(v);
        transform.translate(f, f2);
    }

    @Override
    public final CacheValue getFromCache(CacheKey key) {
        return null;
    }

    @Override
    public final int getBottomInset(View v) {
        ViewGroup.MarginLayoutParams lp = (ItemLayoutParams) v.getLayoutParams();
        // Adds the view's bottom margin to the result of a.J(v). The params must be
        // ItemLayoutParams.
        return androidx.recyclerview.widget.a.J(v) + lp.bottomMargin;
    }

    /**
     * Builds a memory-cache key from the first registered mapper whose type is assignable from
     * data's class and that yields a non-null string. The method returns null when no mapper
     * matches.
     */
    public final CacheKey computeCacheKey(LoadRequest request, Object data, RequestOptions options, TaskScope scope) {
        String mappedData = null;
        request.getClass();
        List list = request.transformations;
        List mappers = ((LoaderCore) this.value).components.keyMappers;
        int size = mappers.size();
        int i = 0;
        boolean foundMapper = false;
        while (true) {
            if (i >= size) {
                break;
            }
            RegisteredMapper pair = (RegisteredMapper) mappers.get(i);
            KeyMapper mapper = (KeyMapper) pair.mapper;
            if (((Class) pair.type).isAssignableFrom(data.getClass())) {
                mapper.getClass();
                // Kind 0 treats data as a File and keys it by path plus last-modified time, such
                // as "/a.png:12345". Any other kind treats data as a Uri.
                switch (mapper.kind) {
                    case 0: {
                        File file = (File) data;
                        mappedData = file.getPath() + ":" + file.lastModified();
                        break;
                    }
                    default: {
                        Uri uri = (Uri) data;
                        // For android.resource URIs, a uiMode of 0x21 masks to 0x20, which appends
                        // "-32".
                        if (Equals.areEqual(uri.getScheme(), "android.resource")) {
                            String uriText = String.valueOf(uri);
                            Configuration configuration = options.context.getResources().getConfiguration();
                            Bitmap.Config[] configs = BitmapConfigs.SUPPORTED;
                            // Resource keys include the night-mode bits of the configuration.
                            mappedData = uriText + "-" + (configuration.uiMode & 0x30);
                        } else {
                            mappedData = uri.toString();
                        }
                        break;
                    }
                }
                if (mappedData != null) {
                    foundMapper = true;
                    break;
                }
            }
            i++;
        }
        if (!foundMapper) {
            return null;
        }
        Map entries = request.parameters.entries;
        // When the request has no parameters, the shared empty map stands in for the extras.
        Map extras = entries.isEmpty() ? EmptyMaps.EMPTY : null;
        if (extras == null) {
            LinkedHashMap copied = new LinkedHashMap();
            Iterator it = entries.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                next.getValue().getClass();
                ParamErrors.throwUnsupported();
                return null;
            }
            extras = copied;
        }
        // With no transformations and no extras, the key holds only the mapped string.
        if (list.isEmpty() && extras.isEmpty()) {
            return new CacheKey(mappedData, EmptyMaps.EMPTY);
        }
        LinkedHashMap keyExtras = new LinkedHashMap(extras);
        if (!list.isEmpty()) {
            List list2 = request.transformations;
            int size2 = list2.size();
            int i2 = 0;
            while (i2 < size2) {
                ImageTransform transformation = (ImageTransform) list2.get(i2);
                // Each transformation's own key is stored under an index-based name. The requested
                // size is then recorded under the name that getCachedBitmap compares.
                keyExtras.put(StringJoin.withIndex(i2, "coil#transformation_"), transformation.cacheKey());
                i2++;
            }
            keyExtras.put("coil#transformation_size", options.size.toString());
        }
        return new CacheKey(mappedData, keyExtras);
    }

    public final void scaleAround(float f, long j) {
        // Rotates the canvas by f around the pivot packed in j, with x in the high 32 bits and y
        // in the low. It moves to the pivot, rotates, then moves back.
        CanvasContext context = (CanvasContext) value;
        TransformOps transform = context.getTransform();

        transform.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (0xFFFFFFFFL & j)));
        transform.rotate(f);
        transform.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (0xFFFFFFFFL & j)));
    }

    @Override
    public final WindowInsetsHolder onApplyInsets(View v, WindowInsetsHolder insets) {
        AppBarLayout appBarLayout = (AppBarLayout) value;
        WindowInsetsHolder newInsets;
        // Insets are kept only when the app bar fits system windows. Otherwise null is stored.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // State changes only when the stored insets differ. The incoming insets are returned
        // unchanged either way.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // Drawing is enabled only when a status bar foreground exists and the top inset is
            // positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final Task then(Object clientResponse) {
        // Null settings log a warning and yield a task already completed with null. Otherwise the
        // returned task finishes when both pending-event logging and report sending are done.
        AppSettings settings = (AppSettings) clientResponse;
        CrashController controller = ((CrashSendTask) value).controller;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        CrashFilter filter = CrashController.FILTER;
        return Tasks.whenAll(controller.logPendingEvents(), controller.reportManager.sendReports(null, (WorkExecutor) controller.backgroundWorker.executor));
    }

    public final void translateBy(float x, float y, long originalFocal) {
        // Despite its name, this scales the canvas by (x, y) about the packed focal point, using
        // the same move-apply-move-back pattern as scaleAround.
        CanvasContext context = (CanvasContext) this.value;
        TransformOps currentTransform = context.getTransform();

        currentTransform.translate(Float.intBitsToFloat((int) (originalFocal >> 32)), Float.intBitsToFloat((int) (0xFFFFFFFFL & originalFocal)));
        currentTransform.scale(x, y);
        currentTransform.translate(-Float.intBitsToFloat((int) (originalFocal >> 32)), -Float.intBitsToFloat((int) (0xFFFFFFFFL & originalFocal)));
    }

    public final void saveFlag(String str, boolean z) {
        ((AppHolder) value).ensureReady();
        ((Application) ((AppHolder) value).application).getSharedPreferences("com.google.firebase.inappmessaging", 0).edit().putBoolean(str, z).apply();
    }

    public final void translate(float f, float f2) {
        CanvasContext context = (CanvasContext) value;
        TransformOps transform = context.getTransform();
        transform.translate(f, f2);
    }

    // Replaces the current state unless that state takes precedence over the new one.
    public final void updateState(LoadState newState) {
        // Passing a null newState fails at once here.
        newState.getClass();
        StateCell cell = (StateCell) value;
        Object currentState;
        LoadState nextState;
        // This compare-and-set loop retries whenever another thread changes the cell between the
        // read and the swap. A completed or idle state is replaced. A progress state keeps
        // whichever level is higher, so level 2 survives a new level 1. A waiting state is kept.
        do {
            currentState = cell.getValue();
            LoadState current = (LoadState) currentState;
            if (current instanceof CompletedState || Equals.areEqual(current, IdleState.INSTANCE)) {
                nextState = newState;
            } else if (current instanceof ProgressState) {
                nextState = newState.level > current.level ? newState : current;
            } else if (current instanceof WaitingState) {
                nextState = current;
            } else {
                WhenErrors.noBranchMatched();
                return;
            }
        } while (!cell.compareAndSet(currentState, nextState));
    }

    public final void writeGroup(int i, Object obj, WireSchema schema) {
        // The message is framed with a start-group tag (wire type 3) and an end-group tag (wire
        // type 4), both on field i.
        WireMessage message = (WireMessage) obj;
        CodedWriter writer = (CodedWriter) value;
        writer.writeTag(i, 3);
        schema.writeTo(message, writer.wrapper);
        writer.writeTag(i, 4);
    }

    public final void writeLengthDelimited(int i, Object obj, WireSchema schema) {
        WireMessage message = (WireMessage) obj;
        CodedWriter writer = (CodedWriter) value;
        // The tag is field << 3 | 2, so field 5 gives 42. The serialized length must be written
        // before the body.
        writer.writeUInt32((i << 3) | 2);
        writer.writeUInt32(message.getSerializedSize(schema));
        schema.writeTo(message, writer.wrapper);
    }

    @Override
    public final long getSize() {
        // Returns the capacity of the slice taken at construction, not of the original buffer.
        return ((ByteBuffer) this.value).capacity();
    }

    @Override
    public final boolean isSupported(Class cls) {
        // value must be an array of at least two sources. Only the first two are checked, in
        // order.
        MessageInfoSource[] providers = (MessageInfoSource[]) value;
        for (int i = 0; i < 2; i++) {
            if (providers[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchemaInfo getFactory(Class requestedClass) {
        // The first of the two sources that supports the class supplies the factory. If neither
        // does, fail is called with the class name.
        MessageInfoSource[] factories = (MessageInfoSource[]) value;
        for (int i = 0; i < 2; i++) {
            MessageInfoSource factory = factories[i];
            if (factory.isSupported(requestedClass)) {
                return factory.getFactory(requestedClass);
            }
        }
        ProtoErrors.fail("No factory is available for message type: ".concat(requestedClass.getName()));
        return null;
    }
}
