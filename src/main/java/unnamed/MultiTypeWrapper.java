package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pools;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.network.LottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkCache;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.common.base.Preconditions;

import com.android.billingclient.api.ProxyBillingActivityV2;
// import com.google.android.gms.internal.ads.zzbhm; (zza and zzb, not built)
// import com.google.android.gms.internal.ads.zzbhv; (zza and zzb, not built)
// import com.google.android.gms.internal.ads.zzhas; (zza and zzb, not built)
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.internal.zzaq;
import com.google.firebase.auth.internal.zzb;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.FolderListActivity;
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import javax.crypto.NoSuchPaddingException;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * One wrapper type serves many roles: kind picks what delegate holds, and each interface method
 * casts delegate to the type it expects. Calling a method on an instance built for another kind
 * throws ClassCastException.
 */
// EngineProvider, MenuPresenterCallback, InsetsListener, BoundsCallback and zzhas: their methods below can't
// compile or are not built (see each).
public final class MultiTypeWrapper implements VectorizedFiniteAnimationSpec, DataRewinder, OnSuccessListener, OnFailureListener, OnCanceledListener, BaseGmsClient.BaseConnectionCallbacks, MenuBuilder.Callback, ActivityResultCallback {
    public static final Pools.SynchronizedPool pool = new Pools.SynchronizedPool(16);

    public int kind;
    public Object delegate;

    // Can't compile: ThresholdSpring and SimpleSpring are the two Animations objects of Compose's
    // createSpringAnimations (VectorizedSpringSpec), whose constructors are package-private.
    // /**
    //  * Kind 22. A null threshold selects SimpleSpring, otherwise ThresholdSpring. Either way the
    //  * spring is wrapped in a DelegateHolder that computeDelay, scaleSize, scaleWithDuration and
    //  * animateTo forward to.
    //  */
    // public MultiTypeWrapper(float dampingRatio, float stiffness, AnimVector threshold) {
    //     kind = 22;
    //     int[] ordinals = SpringDefaults.ordinals;
    //     Object spring = threshold != null ? new ThresholdSpring(dampingRatio, stiffness, threshold) : new SimpleSpring(dampingRatio, stiffness);
    //     delegate = new DelegateHolder(spring, 24);
    // }

    /**
     * Kinds 10, 16, 20 and 23 get a deque, set, counter or list. Every other kind gets a latch
     * with count 1, which onSuccess, onCanceled and onFailure (kind 7) count down.
     */
    public MultiTypeWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                delegate = new ArrayDeque<>();
                return;
            case 16:
                delegate = new HashSet<>();
                return;
            case 20:
                delegate = new AtomicLong();
                return;
            case 23:
                delegate = new ArrayList<>();
                return;
            default:
                delegate = new CountDownLatch(1);
                return;
        }
    }

    /**
     * flag is not read and delegate stays null, so no method that casts delegate can run on this
     * instance until delegate is assigned.
     */
    public MultiTypeWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The getClass calls throw NullPointerException on a null argument before the holder is built.
     */
    public MultiTypeWrapper(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        kind = 1;
        store.getClass();
        factory.getClass();
        extras.getClass();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        delegate = provider;
    }

    public MultiTypeWrapper(EditText text) {
        kind = 11;
        delegate = new EmojiEditTextHelper(text);
    }

    public MultiTypeWrapper(zzb caller, TaskCompletionSource completionSource) {
        kind = 28;
        delegate = completionSource;
    }

    // Can't compile: CodedOutput is protobuf's CodedOutputStreamWriter, a package-private class.
    // /**
    //  * Links the output back to this wrapper, so writeMessage can pass output.outputWriter to the
    //  * schema as the write target.
    //  */
    // public MultiTypeWrapper(CodedOutput output) {
    //     kind = 6;
    //     Checks.checkNotNull(output, "output");
    //     delegate = output;
    //     output.outputWriter = this;
    // }

    /**
     * Marks the start of the stream so rewind can reset to it. The limit is 5 × 1024 × 1024 =
     * 5242880 bytes.
     */
    public MultiTypeWrapper(InputStream stream, ArrayPool arrayPool) {
        kind = 14;
        RecyclableBufferedInputStream buffered = new RecyclableBufferedInputStream(stream, arrayPool);
        delegate = buffered;
        buffered.mark(5242880);
    }

    public MultiTypeWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Only the cache is kept; fetcher is not stored.
     */
    public MultiTypeWrapper(NetworkCache cache, LottieNetworkFetcher fetcher) {
        kind = 0;
        delegate = cache;
    }

    public MultiTypeWrapper(ComponentActivity owner) {
        this(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory(), owner.getDefaultViewModelCreationExtras());
    }

    public MultiTypeWrapper(boolean initial) {
        kind = 3;
        delegate = new AtomicBoolean(initial);
    }

    private final void noOp() {
    }

    private final void ignoreMenu(MenuBuilder menu) {
    }

    @Override
    public final boolean isInfinite() {
        VectorizedFloatAnimationSpec manager = (VectorizedFloatAnimationSpec) delegate;
        manager.getClass();
        return false;
    }

    @Override
    public final void cleanup() {
        switch (kind) {
            case 5:
                return;
            default:
                RecyclableBufferedInputStream reader = (RecyclableBufferedInputStream) delegate;
                reader.release();
                return;
        }
    }

    @Override
    public final long getDurationNanos(AnimationVector startValue, AnimationVector startVelocity, AnimationVector endValue) {
        VectorizedFloatAnimationSpec interpolator = (VectorizedFloatAnimationSpec) delegate;
        return interpolator.getDurationNanos(startValue, startVelocity, endValue);
    }

    // Can't compile: getTopOffset, getTop, getBottomSpace, getChildView and getBottomOffset are a
    // LayoutManager's ViewBoundsCheck.Callback, a package-private interface of RecyclerView.
    // @Override
    // public final int getTopOffset(View view) {
    //     ChildLayoutParams childParams = (ChildLayoutParams) view.getLayoutParams();
    //     return androidx.recyclerview.widget.a.P(view) - childParams.topMargin;
    // }

    @Override
    public final Object rewindAndGet() throws IOException {
        switch (kind) {
            case 5:
                ByteBuffer buffer = (ByteBuffer) delegate;
                buffer.position(0);
                return buffer;
            default:
                RecyclableBufferedInputStream reader = (RecyclableBufferedInputStream) delegate;
                reader.reset();
                return reader;
        }
    }

    // Can't compile: ViewBoundsCheck.Callback (see getTopOffset).
    // @Override
    // public final int getTop() {
    //     androidx.recyclerview.widget.a centerer = (androidx.recyclerview.widget.a) delegate;
    //     return centerer.getPaddingTop();
    // }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 18:
                return;
            default:
                // Can't compile: ToolbarBar is AppCompat's ToolbarActionBar (its MenuBuilderCallback), a
                // package-private class.
                // ToolbarBar window = (ToolbarBar) delegate;
                // if (window.decorToolbar.toolbar.isOverflowMenuShowing()) {
                //     Window.Callback callback = window.windowCallback;
                //     callback.onPanelClosed(108, menu);
                //     return;
                // }
                // Window.Callback callback = window.windowCallback;
                // if (callback.onPreparePanel(0, null, menu)) {
                //     callback.onMenuOpened(108, menu);
                // }
        }
    }

    // Can't compile: EngineProvider and EngineWrapper are Tink's EngineFactory.Policy (AndroidPolicy), a
    // package-private interface.
    // @Override
    // public final Object getInstance() throws NoSuchAlgorithmException, NoSuchPaddingException {
    //     EngineWrapper registry = (EngineWrapper) delegate;
    //     String[] algorithms = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
    //     ArrayList<Provider> providers = new ArrayList<>();
    //     for (int i = 0; i < 2; i++) {
    //         Provider provider = Security.getProvider(algorithms[i]);
    //         if (provider != null) {
    //             providers.add(provider);
    //         }
    //     }
    //     Exception error = null;
    //     for (Provider provider : providers) {
    //         try {
    //             return registry.create(provider);
    //         } catch (Exception exception) {
    //             if (error == null) {
    //                 error = exception;
    //             }
    //         }
    //     }
    //     return registry.create(null);
    // }

    // Can't compile: updateMenuState and onMenuOpen are AppCompatDelegateImpl's panel menu presenter
    // callback; CompatDelegate (AppCompatDelegateImpl) and PanelState are not public.
    // @Override
    // public final void updateMenuState(MenuModel menu, boolean visible) {
    //     CompatDelegate state = (CompatDelegate) delegate;
    //     MenuModel updated = menu.getRootMenu();
    //     boolean updatedMenu = updated != menu;
    //     if (updatedMenu) {
    //         menu = updated;
    //     }
    //     PanelState[] panels = state.panels;
    //     int count = panels != null ? panels.length : 0;
    //     PanelState panel = null;
    //     for (int i = 0; i < count; i++) {
    //         PanelState candidate = panels[i];
    //         if (candidate != null && candidate.menu == menu) {
    //             panel = candidate;
    //             break;
    //         }
    //     }
    //     if (panel != null) {
    //         if (updatedMenu) {
    //             state.callOnPanelClosed(panel.featureId, panel, updated);
    //             state.closePanel(panel, true);
    //         } else {
    //             state.closePanel(panel, visible);
    //         }
    //     }
    // }

    @Override
    public final AnimationVector getEndVelocity(AnimationVector width, AnimationVector height, AnimationVector duration) {
        VectorizedFloatAnimationSpec interpolator = (VectorizedFloatAnimationSpec) delegate;
        return interpolator.getEndVelocity(width, height, duration);
    }

    // Can't compile: ViewBoundsCheck.Callback (see getTopOffset).
    // @Override
    // public final int getBottomSpace() {
    //     androidx.recyclerview.widget.a centerer = (androidx.recyclerview.widget.a) delegate;
    //     return centerer.C - centerer.getPaddingBottom();
    // }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        switch (kind) {
            case 18:
                ClipMenuTarget pending = (ClipMenuTarget) ((ClipMenuHost) delegate).menuTarget;
                if (pending == null) {
                    return false;
                }
                ClipListFragment fragment = (ClipListFragment) pending.fragment;
                Clip clip = (Clip) pending.clip;
                int position = pending.position;
                int itemId = item.getItemId();
                if (itemId == R.id.action_pin) {
                    ClipViewModel viewModel = fragment.getViewModel();
                    clip.getClass();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher context = Dispatchers.getDefault();
                    // Pin and unpin differ only in the boolean passed to ClipPinTask: false here,
                    // true for unpin.
                    Coroutines.launch(scope, Dispatchers.getIO(), null, new ClipPinTask(viewModel, clip, false, null, 1), 2);
                    AnalyticsLogger.logEvent("pin");
                } else if (itemId == R.id.action_unpin) {
                    ClipViewModel viewModel = fragment.getViewModel();
                    clip.getClass();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher context = Dispatchers.getDefault();
                    Coroutines.launch(scope, Dispatchers.getIO(), null, new ClipPinTask(viewModel, clip, true, null, 1), 2);
                } else if (itemId == R.id.action_copy_and_close) {
                    ClipListFragment.applyState(fragment, clip);
                    AnalyticsLogger.logEvent("copy_and_close");
                    Activity activity = fragment.getActivity();
                    // The fragment may already be detached, leaving no activity to finish.
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (itemId == R.id.action_share) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        ResultUtils.shareText(context, clip.getContent());
                    }
                    AnalyticsLogger.logShare(ShareType.TextContent);
                } else if (itemId == R.id.action_collect) {
                    // The position is recorded before the update, so the adapter can animate that
                    // row.
                    fragment.getListController().setPendingFavouritePosition(position);
                    fragment.getViewModel().launchClipUpdate(clip, false);
                    AnalyticsLogger.logCollect(CollectType.ContextMenu);
                } else if (itemId == R.id.action_cancel_collect) {
                    fragment.getViewModel().launchClipUpdate(clip, true);
                } else if (itemId == R.id.action_multiple_select) {
                    ((RecyclerView) fragment.recyclerViewHolder.getValue()).startActionMode((MultiSelectActionCallback) fragment.actionModeCallbackHolder.getValue());
                    ClipItemAdapter optionsAdapter = fragment.getListController();
                    optionsAdapter.setSelectionMode(SelectionMode.SELECTION);
                    // Earlier selections are cleared first, so the pressed item becomes the only
                    // selected one.
                    optionsAdapter.getSelectedItems().clear();
                    fragment.getListController().addSelection(position, clip);
                    AnalyticsLogger.logEvent("multiple_select_click", new EventParam("source", "clip_list"));
                } else if (itemId == R.id.action_tags) {
                    Intent intent = new Intent(fragment.getContext(), (Class<?>) SelectTagsActivity.class);
                    intent.putExtra("clip", clip);
                    fragment.launchIntent(intent);
                } else if (itemId == R.id.action_folder) {
                    int i = FolderListActivity.launchCode;
                    FolderListLauncher.start(fragment.getContext(), CollectionUtils.listOf(new Clip[]{clip}));
                } else {
                    if (itemId != R.id.action_safe_box) {
                        return false;
                    }
                    // Runs in the fragment's lifecycle scope rather than the view model scope.
                    Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ItemActionSuspendLambda(fragment, clip, null, 4), 3);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final AnimationVector getValueFromNanos(long duration, AnimationVector width, AnimationVector height, AnimationVector delay) {
        VectorizedFloatAnimationSpec interpolator = (VectorizedFloatAnimationSpec) delegate;
        return interpolator.getValueFromNanos(duration, width, height, delay);
    }

    @Override
    public final void onActivityResult(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) delegate;
        ActivityResult activityResult = (ActivityResult) result;
        Intent intent = activityResult.getData();
        int resultCode = activityResult.getResultCode();
        Bundle internalExtras = intent == null ? null : intent.getExtras();
        if (resultCode != -1) {
            if (internalExtras == null) {
                internalExtras = new Bundle();
            }
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode);
            internalExtras.putInt("INTERNAL_LOG_ERROR_REASON", zzie.ERROR_IN_ACTIVITY_RESULT.zza());
            internalExtras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
        }
        int responseCode = zzc.zzh(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = activity.f;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, internalExtras);
        } else {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (responseCode != 0) {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }
        activity.finish();
    }

    @Override
    public final void onCanceled() {
        CountDownLatch latch = (CountDownLatch) delegate;
        latch.countDown();
    }

    @Override
    public final void onConnected(Bundle extras) {
        ConnectionCallbackDelegate callback = (ConnectionCallbackDelegate) delegate;
        callback.onConnected();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ConnectionCallbackDelegate callback = (ConnectionCallbackDelegate) delegate;
        callback.onConnectionSuspended(cause);
    }

    @Override
    public final void onFailure(Exception error) {
        switch (kind) {
            case 7:
                CountDownLatch latch = (CountDownLatch) delegate;
                latch.countDown();
                return;
            case 26:
                if (error instanceof FirebaseNetworkException) {
                    zzaq.zza().e("Failure to refresh token; scheduling refresh after failure");
                    TokenRefreshHolder registry = (TokenRefreshHolder) delegate;
                    ((zzaq) registry.refresher).zzd();
                }
                return;
            default:
                TaskCompletionSource completionSource = (TaskCompletionSource) delegate;
                Log.e(zzb.zzb(), "Failed to get reCAPTCHA token with error [" + error.getMessage() + "]- calling backend without app verification");
                if (!(error instanceof FirebaseAuthException) || !((FirebaseAuthException) error).getErrorCode().endsWith("UNAUTHORIZED_DOMAIN")) {
                    completionSource.setResult(new RecaptchaFallback().zza());
                    return;
                }
                completionSource.setException(error);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        CountDownLatch latch = (CountDownLatch) delegate;
        latch.countDown();
    }

    // Can't compile: ViewBoundsCheck.Callback (see getTopOffset).
    // @Override
    // public final View getChildView(int childIndex) {
    //     androidx.recyclerview.widget.a inserter = (androidx.recyclerview.widget.a) delegate;
    //     return inserter.F(childIndex);
    // }

    @Override
    public final AnimationVector getVelocityFromNanos(long duration, AnimationVector width, AnimationVector height, AnimationVector delay) {
        VectorizedFloatAnimationSpec interpolator = (VectorizedFloatAnimationSpec) delegate;
        return interpolator.getVelocityFromNanos(duration, width, height, delay);
    }

    // Can't compile: CoordinatorLayout's insets listener; the fields it sets (mLastInsets,
    // mDrawStatusBarBackground) are private.
    // @Override
    // public final InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
    //     InsetsImpl windowInsets = insets.impl;
    //     CoordinatorLayout layout = (CoordinatorLayout) delegate;
    //     if (!Objects.equals(layout.B, insets)) {
    //         layout.B = insets;
    //         boolean topInset = insets.topInset() > 0;
    //         layout.C = topInset;
    //         layout.setWillNotDraw(!topInset && layout.getBackground() == null);
    //         if (!windowInsets.isConsumed()) {
    //             int count = layout.getChildCount();
    //             for (int i = 0; i < count; i++) {
    //                 View child = layout.getChildAt(i);
    //                 WeakHashMap map = ViewRegistry.viewMap;
    //                 if (child.getFitsSystemWindows() && ((CoordinatorParams) child.getLayoutParams()).behavior != null && windowInsets.isConsumed()) {
    //                     break;
    //                 }
    //             }
    //         }
    //         layout.requestLayout();
    //     }
    //     return insets;
    // }

    // Can't compile: ViewBoundsCheck.Callback (see getTopOffset).
    // @Override
    // public final int getBottomOffset(View view) {
    //     ChildLayoutParams childParams = (ChildLayoutParams) view.getLayoutParams();
    //     return childParams.bottomMargin + androidx.recyclerview.widget.a.J(view);
    // }

    // Can't compile: AppCompatDelegateImpl (see updateMenuState).
    // @Override
    // public final boolean onMenuOpen(MenuModel menu) {
    //     CompatDelegate state = (CompatDelegate) delegate;
    //     if (menu == menu.getRootMenu()) {
    //         if (state.hasActionBar) {
    //             Window.Callback callback = state.window.getCallback();
    //             if (callback != null && !state.destroyed) {
    //                 callback.onMenuOpened(108, menu);
    //             }
    //         }
    //     }
    //     return true;
    // }

    // Can't compile: Lottie's NetworkFetcher.fromInputStream; NetworkCache's writeTempCacheFile and
    // cacheFileName are package-private and private.
    // /**
    //  * A null content type is treated as JSON. Zip and gzip are detected by content type or by the
    //  * URL suffix with the query removed, e.g. "a.lottie?v=2" → "a.lottie". A non-null extension
    //  * caches the stream in a temp file and parses from that file. A null extension parses the
    //  * stream directly and caches nothing.
    //  */
    // public final ParseResult parseAnimation(Context context, String url, InputStream stream, String contentType, String extension) throws IOException {
    //     AnimationCache cacheManager = (AnimationCache) delegate;
    //     if (contentType == null) {
    //         contentType = "application/json";
    //     }
    //     ParseResult result;
    //     AnimationFormat animationType;
    //     if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
    //         AnimLog.trace();
    //         animationType = AnimationFormat.ZIP;
    //         if (extension != null) {
    //             File zipFile = cacheManager.writeTempFile(url, stream, animationType);
    //             FileInputStream fileStream = new FileInputStream(zipFile);
    //             result = AnimationParser.fromZipStream(context, new ZipInputStream(fileStream), url);
    //         } else {
    //             result = AnimationParser.fromZipStream(context, new ZipInputStream(stream), null);
    //         }
    //     } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
    //         AnimLog.trace();
    //         animationType = AnimationFormat.GZIP;
    //         if (extension != null) {
    //             File gzipFile = cacheManager.writeTempFile(url, stream, animationType);
    //             FileInputStream fileStream = new FileInputStream(gzipFile);
    //             result = AnimationParser.fromJsonStream(new GZIPInputStream(fileStream), url);
    //         } else {
    //             result = AnimationParser.fromJsonStream(new GZIPInputStream(stream), null);
    //         }
    //     } else {
    //         AnimLog.trace();
    //         animationType = AnimationFormat.JSON;
    //         if (extension != null) {
    //             File jsonFile = cacheManager.writeTempFile(url, stream, animationType);
    //             FileInputStream fileStream = new FileInputStream(jsonFile.getAbsolutePath());
    //             result = AnimationParser.fromJsonStream(fileStream, url);
    //         } else {
    //             result = AnimationParser.fromJsonStream(stream, null);
    //         }
    //     }
    //     // The temp file is promoted by removing ".temp" from its path, and only after a successful
    //     // parse. A failed rename is only logged, and the parsed result is still returned.
    //     if (extension != null && result.value != null) {
    //         String tempName = AnimationCache.cacheFileName(url, animationType, true);
    //         File tempFile = new File(cacheManager.cacheDir(), tempName);
    //         String barePath = tempFile.getAbsolutePath().replace(".temp", "");
    //         File cacheFile = new File(barePath);
    //         boolean renamed = tempFile.renameTo(cacheFile);
    //         cacheFile.toString();
    //         AnimLog.trace();
    //         if (!renamed) {
    //             AnimLog.warn("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + cacheFile.getAbsolutePath() + ".");
    //         }
    //     }
    //     return result;
    // }

    public final ViewModel getViewModel(Class modelClass) {
        // The key is the prefix plus the qualified class name, so the same class always maps to
        // the same stored instance. Local and anonymous classes have no qualified name and are
        // rejected.
        ViewModelProvider modelProvider = (ViewModelProvider) delegate;
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            return modelProvider.get(key, modelClass);
        }
        Preconditions.checkArgument(false, "Local and anonymous classes can not be ViewModels");
        return null;
    }

    // Can't compile: Compose's EmojiCompatStatus getFontLoadState; its ImmutableBool class and its
    // InitCallback object's constructor are package-private.
    // public final StateValue fetchDeferred() {
    //     // A load state of 1 answers true at once. Otherwise the returned state starts false and is
    //     // handed to the registered callback.
    //     FontLoader configCalls = FontLoader.get();
    //     if (configCalls.getLoadState() == 1) {
    //         return new ImmediateState(true);
    //     }
    //     MutableStateHolder promise = CommonUtils.mutableStateOf(Boolean.FALSE);
    //     LoadCallback callback = new LoadCallback(promise, this);
    //     configCalls.registerCallback(callback);
    //     return promise;
    // }

    // Can't compile: CodedOutput is protobuf's CodedOutputStreamWriter, a package-private class.
    // public final void writeMessage(int fieldNumber, Object message, MessageSchema writer) throws IOException {
    //     // Group encoding: a start-group tag (wire type 3), then the message, then an end-group tag
    //     // (wire type 4), both tags using the same field number.
    //     CodedOutput output = (CodedOutput) delegate;
    //     ProtoMessage wrapper = (ProtoMessage) message;
    //     output.writeTag(fieldNumber, 3);
    //     writer.writeTo(wrapper, output.outputWriter);
    //     output.writeTag(fieldNumber, 4);
    // }

    // Can't compile: gRPC OkHttp's OkHttpClientStream.Sink.writeHeaders; OkHttpClientStream is a
    // package-private class.
    // public final void sendRequest(StreamSender sender, byte[] extras) {
    //     // The path is "/" plus the method's full name. With extras, the call switches to GET and
    //     // carries the extras as URL-safe Base64 in the query. The stream starts under the
    //     // transport lock. The trace scope is closed on both the success and failure paths, and a
    //     // failure while closing is added to the original as suppressed.
    //     TraceScope.begin();
    //     try {
    //         ClientStream connection = (ClientStream) delegate;
    //         String path = "/" + (String) connection.descriptor.fullName;
    //         if (extras != null) {
    //             connection.usesGet = true;
    //             path = path + "?" + Base64Codec.URL_SAFE.encode(extras);
    //         }
    //         synchronized (connection.transportState.lock) {
    //             StreamStarter.start(connection.transportState, sender, path);
    //         }
    //     } catch (Throwable throwable) {
    //         try {
    //             TraceScope.current.getClass();
    //         } catch (Throwable inner) {
    //             throwable.addSuppressed(inner);
    //         }
    //         throw throwable;
    //     }
    //     TraceScope.current.getClass();
    // }

    // Not built: Mobile Ads' signal collector callback; it needs the first commit's SignalGenerator
    // (left out, see the README).
    // @Override
    // public final void zza(Throwable error) {
    //     AdsRuntime.instance.errorReporter.zzg(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
    //     SignalGenerator manager = (SignalGenerator) delegate;
    //     Pair[] pairs = {new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(manager.retryCount.get()))};
    //     AdsEvents.report(manager.context, "sgf", pairs);
    //     int logLevel = AdsLog.level;
    //     AdsLog.error("Failed to initialize webview for loading SDKCore. ", error);
    //     zzbhm swEnabled = zzbhv.zzlc;
    //     AdsConfig config = AdsConfig.INSTANCE;
    //     Object toggle = config.flags.zzd(swEnabled);
    //     if (((Boolean) toggle).booleanValue() && !manager.initialized.get()) {
    //         int current = manager.retryCount.getAndIncrement();
    //         zzbhm maxEnabled = zzbhv.zzld;
    //         Object maxToggle = config.flags.zzd(maxEnabled);
    //         int max = ((Integer) maxToggle).intValue();
    //         if (current < max) {
    //             manager.initializeWebView();
    //         }
    //     }
    // }

    // Not built: see zza.
    // @Override
    // public final void zzb(Object result) {
    //     WebViewHandle webView = (WebViewHandle) result;
    //     int logLevel = AdsLog.level;
    //     AdsLog.debug("Initialized webview successfully for SDKCore.");
    //     zzbhm swEnabled = zzbhv.zzlc;
    //     AdsConfig config = AdsConfig.INSTANCE;
    //     Object toggle = config.flags.zzd(swEnabled);
    //     if (((Boolean) toggle).booleanValue()) {
    //         Pair[] pairs = new Pair[5];
    //         SignalGenerator manager = (SignalGenerator) delegate;
    //         pairs[0] = new Pair("se", "query_g");
    //         pairs[1] = new Pair("ad_format", "BANNER");
    //         pairs[2] = new Pair("rtype", Integer.toString(6));
    //         pairs[3] = new Pair("scar", "true");
    //         pairs[4] = new Pair("sgi_rn", Integer.toString(manager.retryCount.get()));
    //         AdsEvents.report(manager.context, "sgs", pairs);
    //         manager.initialized.set(true);
    //     }
    // }
}
