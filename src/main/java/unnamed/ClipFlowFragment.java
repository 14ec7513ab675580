/*
 * Shows the clip list in a RecyclerView, with a folder tab strip above it, an empty-state panel,
 * two lazily inflated Compose banners (onboarding and pro) and native ads placed between clips.
 * Lists reach the screen through submitClips, which lays ads into the list at adPositions, hands
 * the result to the adapter, switches the empty state and its Lottie animation, then re-attaches
 * the onboarding gesture helper. onCreateView builds the binding that every other method reads,
 * and onViewCreated creates the helper and the click listeners. onResume and onPause turn the
 * helper, the Halloween artwork motion and a coroutine job on and off. onDestroyView and onDestroy
 * release the helper, the banner views and the ads. The two banners share one rule: the pro banner
 * stays hidden while the onboarding banner is visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.MenuHost;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;
import com.ralrofen.ship.clipboard.ui.view.HalloweenArtworkView;
import com.ralrofen.ship.clipboard.ui.view.ThemedNoDataLottieView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Extends ClipListFragment and overrides its hooks (isItemSelectable, createRecyclerView,
 * onItemChanged, onItemRemoved, onSelectionUpdated, onSelectionFinished), so the shared list logic
 * drives this screen's views and onboarding hints.
 */
public final class ClipFlowFragment extends ClipListFragment {
    /**
     * Assigned in onCreateView. Most methods dereference it without a check, so they may only run
     * once the view exists; updateSwipeTouchHelper and showFolders return early while it is null.
     */
    public FragmentClipFlowBinding binding;
    /**
     * The coroutine started in each onResume. It is cancelled in onPause and before every
     * relaunch, so at most one of these jobs runs at a time.
     */
    public Job loadJob2;
    /**
     * Held so that the same listener can be removed from the RecyclerView before a new one is
     * added. It is null whenever no folder-switch swipe is installed.
     */
    public SwipeTouchCallback swipeCallback;
    /**
     * Created in onViewCreated and set back to null in onDestroyView, so it exists only while a
     * view exists; every use checks it for null.
     */
    public OnboardingGestureHint onboardingHelper;
    /**
     * Holds the empty flag from the last submitClips call, so "empty_state_shown" is logged only
     * when the list goes from non-empty to empty. onCreateView resets it, so a recreated view logs
     * again.
     */
    public boolean emptyStateShown;
    /**
     * renderOnboardingBanner draws nothing while this is false.
     */
    public boolean viewReady;
    public List pendingClips;
    public Integer scrollIndex;
    /**
     * Inflated from onboardingBannerStub on first need and then reused. While it is VISIBLE,
     * updateProBanner and onResume keep the pro banner hidden.
     */
    public ComposeView onboardingBannerView;
    /**
     * True while the banner shows a gesture hint and not the notification/accessibility prompt.
     * renderOnboardingBanner reads the old value to re-show and re-log the banner when it switches
     * from hint to prompt.
     */
    public boolean onboardingBannerVisible;
    /**
     * Inflated from proBannerStub on first need; updateProBanner, onResume and
     * renderOnboardingBanner set its visibility.
     */
    public ComposeView proBannerView;
    /**
     * After the first empty display has set the Lottie asset and its listener, later empty
     * displays only call playAnimation.
     */
    public boolean emptyAnimationStarted;
    /**
     * Ad i goes to index adPositions[i] of the merged list. With the initial empty array, no ad is
     * placed, even when ads are loaded.
     */
    public int[] adPositions = new int[0];
    /**
     * Lazy holder of the loaded NativeAd list. submitClips reads it and onDestroy destroys and
     * clears it.
     */
    public final Lazy nativeAdsState$delegate;
    public final ViewModelLazy viewModel$delegate;
    public final int[] menuItemIds;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created; registering later throws.
     */
    public final ActivityResultLauncher launcher;
    public List selectedClips;
    public boolean proSubscribed;

    /**
     * Only sets up lazies here; neither the ads holder nor the view model is built until its first
     * getValue. The store-owner lazy uses LazyThreadSafetyMode.NONE, which has no locking, so it
     * must be read from a single thread.
     */
    public ClipFlowFragment() {
        InitializerLambda initializer = new InitializerLambda(this, (byte) 12);
        nativeAdsState$delegate = LazyKt.lazy(initializer);
        OwnerFactory fromOwner = new OwnerFactory(this, (byte) 1);
        OwnerProducer fromProducer = new OwnerProducer(fromOwner, (byte) 3);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, fromProducer);
        ClassRef viewModelClass = ClassRefs.of(ClipFlowViewModel.class);
        StoreAccessor storeProducer = new StoreAccessor(storeOwner, (byte) 2);
        StoreAccessor extrasProducer = new StoreAccessor(storeOwner, (byte) 3);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, storeOwner, (byte) 1);
        viewModel$delegate = new ViewModelLazy(viewModelClass.kClass, storeProducer, factoryProducer, extrasProducer);
        menuItemIds = new int[]{R.id.action_premium, R.id.action_folder, R.id.action_create_image_clip, R.id.action_sort, R.id.action_multiple_select, R.id.action_clear_all, R.id.action_setting};
        launcher = (ActivityResultLauncher) registerForActivityResult(new ResultContract((byte) 0), new ResultCallbackLambda(this, (byte) 13));
        selectedClips = EmptyValues.INSTANCE;
        proSubscribed = !((Boolean) ClipSettings.showFloatingWindowFlow.getValue()).booleanValue();
        // Launched in the fragment's lifecycleScope, so the block runs for the fragment's whole
        // lifetime and is cancelled when the fragment is destroyed, not when its view is.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ScopedCoroutineBlock(this, null, (byte) 3), 3);
    }

    /**
     * Uses one ComposeView for two kinds of content. A gesture hint from the helper takes
     * priority. Without one, preferences decide whether a notification/accessibility prompt
     * appears. Either way the pro banner is hidden first. Example for the prompt: freshInstall
     * true, pending false, dismissed false and the accessibility service off gives
     * needsNotification true, so the prompt shows with needs_a11y true. Turning the service on
     * while showNotificationTip is true hides the banner instead.
     */
    public final void renderOnboardingBanner() {
        Context context = getContext();
        // Returns when the fragment is detached or no view exists, because inflating the stub and
        // setting content need the live binding.
        if (context == null || !this.viewReady || getView() == null) {
            return;
        }
        OnboardingGestureHint helper = this.onboardingHelper;
        GestureHint hint = helper != null ? helper.hint : null;
        // A hint hides the pro banner and replaces any prompt content with the hint composable,
        // which also receives the helper and whether the swipe action is DELETE.
        if (hint != null) {
            this.onboardingBannerVisible = true;
            if (this.proBannerView != null) {
                this.proBannerView.setVisibility(View.GONE);
            }
            boolean isSwipeDelete = TypeDispatcher.getSwipeAction(context) == SwipeAction.DELETE;
            ComposeView findOrInflate = this.onboardingBannerView;
            // A ViewStub can be inflated only once (a second inflate throws), so the inflated view
            // is cached and reused on later calls.
            if (findOrInflate == null) {
                findOrInflate = (ComposeView) this.binding.onboardingBannerStub.inflate();
                this.onboardingBannerView = findOrInflate;
            }
            findOrInflate.setVisibility(View.VISIBLE);
            ContentLambda2 hintContent = new ContentLambda2(hint, isSwipeDelete, helper, (byte) 1);
            findOrInflate.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-429286108, true, hintContent));
            return;
        }
        // Read before the reset so the prompt branch knows a hint was just on screen.
        boolean hadBannerBefore = this.onboardingBannerVisible;
        this.onboardingBannerVisible = false;
        boolean isNotificationEnabled = AccessibilityChecker.isServiceEnabled(context);
        // the listener lookup only runs when the preference is not set
        boolean showNotificationTip = SharedPrefsHelper.getBooleanFromDefault(context, "show_notification", false, 8) ? true : !NotificationManagerCompat.getEnabledListenerPackages(context).isEmpty();
        boolean freshInstall = SharedPrefsHelper.getBooleanFromDefault(context, "onboarding_fresh_install_v1", false, 8);
        boolean onboardingPending = SharedPrefsHelper.getBooleanFromDefault(context, "onboarding_pending_v1", false, 8);
        boolean onboardingDismissed = SharedPrefsHelper.getBooleanFromDefault(context, "onboarding_banner_dismissed_v1", false, 8);
        // The prompt is wanted only on a fresh install that is neither pending nor dismissed, and
        // only when the accessibility service is off or the notification tip is false.
        boolean needsNotification = (!freshInstall || onboardingPending || onboardingDismissed || (isNotificationEnabled && showNotificationTip)) ? false : true;
        if (!needsNotification) {
            if (this.onboardingBannerView != null) {
                this.onboardingBannerView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (this.proBannerView != null) {
            this.proBannerView.setVisibility(View.GONE);
        }
        ComposeView findOrInflate2 = this.onboardingBannerView;
        if (findOrInflate2 == null) {
            findOrInflate2 = (ComposeView) this.binding.onboardingBannerStub.inflate();
            this.onboardingBannerView = findOrInflate2;
        }
        boolean needsAccessibility = !isNotificationEnabled;
        // The banner is already VISIBLE when a hint was showing, so hadBannerBefore forces the log
        // in that case. Otherwise repeated calls with the prompt already up log
        // "onboarding_banner_shown" only once.
        if (findOrInflate2.getVisibility() != View.VISIBLE || hadBannerBefore) {
            findOrInflate2.setVisibility(View.VISIBLE);
            AnalyticsLogger.logEvent("onboarding_banner_shown", new EventParam("needs_a11y", Boolean.valueOf(needsAccessibility)));
        }
        // Content is set on every call, even when the banner was already visible, so
        // needsAccessibility stays current.
        OnboardingBannerContent onboardingBannerContent = new OnboardingBannerContent(needsAccessibility, this, context, findOrInflate2, (byte) 1);
        findOrInflate2.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1001456608, true, onboardingBannerContent));
    }

    /**
     * Always leaves selection mode, even for the current folder. Only a different folder id
     * updates settings, the selected state of the tabs, the "last_folder_id" preference and the
     * strip's scroll position. byGesture adds a "swipe_switch_folder" event.
     */
    public final void selectFolder(Folder folder, boolean byGesture) {
        exitSelectionMode();
        if (folder.getId() != getSettings().getFolderId()) {
            getSettings().setFolderId(folder.getId());
            int folderId = folder.getId();
            int len = this.binding.folderTab.getChildCount();
            for (int i2 = 0; i2 < len; i2++) {
                View child = this.binding.folderTab.getChildAt(i2);
                // folderId is boxed for areEqual, which matches the Integer tags that showFolders
                // stores, so exactly the tabs with this folder's id become selected.
                child.setSelected(Intrinsics.areEqual(child.getTag(), folderId));
            }
            int folderId2 = folder.getId();
            Context context = getContext();
            // Without a context the preference write is skipped, but settings already hold the new
            // folder.
            if (context != null) {
                SharedPrefsHelper.putValue(context, "last_folder_id", folderId2, 24);
            }
            int folderId3 = folder.getId();
            // Collects every tab, then takes the first whose tag equals the folder id. found stays
            // null when no tab carries that id, for example before showFolders has filled the
            // strip, and then nothing scrolls.
            IntRange childIndices = RangesKt.until(0, this.binding.folderTab.getChildCount());
            ArrayList children = new ArrayList<>(CollectionUtils.sizeOrDefault(childIndices, 10));
            Iterator grouped = childIndices.iterator();
            while (true) {
                IntIterator indexIterator = (IntIterator) grouped;
                if (!indexIterator.hasNext()) {
                    break;
                }
                children.add(this.binding.folderTab.getChildAt(indexIterator.nextInt()));
            }
            Object found = null;
            Iterator it = children.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((View) next).getTag(), folderId3)) {
                    found = next;
                    break;
                }
            }
            View folderView = (View) found;
            if (folderView != null) {
                ViewParent parent = this.binding.folderTab.getParent();
                // Scrolls only when the strip sits directly inside a HorizontalScrollView; any
                // other parent skips the scroll.
                HorizontalScrollView scrollView = parent instanceof HorizontalScrollView ? (HorizontalScrollView) parent : null;
                if (scrollView != null) {
                    // Posted to the scroll view, so it runs later on the UI thread and not in the
                    // middle of the tab updates above.
                    scrollView.post(new WorkRunnable(folderView, scrollView, (byte) 11));
                }
            }
            if (byGesture) {
                AnalyticsLogger.logEvent("swipe_switch_folder");
            }
        }
    }

    /**
     * Shows the pro banner only when every check passes: not a pro user, onboarding banner not
     * visible, at least 5 clips, and no recent dismissal. Each failing check hides an existing
     * banner; when none has been inflated, nothing happens.
     */
    public final void updateProBanner(int count) {
        View onboardingBanner;
        if (ClipSettings.isProUser() || ((onboardingBanner = this.onboardingBannerView) != null && onboardingBanner.getVisibility() == View.VISIBLE)) {
            ComposeView composeView = this.proBannerView;
            if (composeView != null) {
                composeView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Example: count 4 hides the banner; count 5 goes on to the dismissal check.
        if (count < 5) {
            ComposeView composeView2 = this.proBannerView;
            if (composeView2 != null) {
                composeView2.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // the banner stays hidden for a while after it was dismissed
        long dismissedTime = SharedPrefsHelper.getLong(AppContextKt.appContext(), "pro_value_banner_dismissed_time");
        // A stored 0 skips the wait. Example: dismissed at 1000, clock at 1500, interval 1000:
        // 1500 − 1000 = 500, which is below 1000, so the banner stays hidden.
        if (dismissedTime != 0L && ((Number) ProBannerConfig.clock.invoke()).longValue() - dismissedTime < ProBannerConfig.dismissInterval) {
            ComposeView composeView3 = this.proBannerView;
            if (composeView3 != null) {
                composeView3.setVisibility(View.GONE);
                return;
            }
            return;
        }
        ComposeView findOrInflate = this.proBannerView;
        if (findOrInflate == null) {
            findOrInflate = (ComposeView) this.binding.proBannerStub.inflate();
            this.proBannerView = findOrInflate;
        }
        // Returns while already visible, so the impression is logged once per showing and the
        // content keeps the count it was built with.
        if (findOrInflate.getVisibility() == View.VISIBLE) {
            return;
        }
        findOrInflate.setVisibility(View.VISIBLE);
        AnalyticsLogger.logEvent("pro_value_banner_impression", new EventParam("clip_count", Integer.valueOf(count)));
        ComposeContentLambda proBannerContent = new ComposeContentLambda(findOrInflate, count, this, (byte) 0);
        findOrInflate.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(700233865, true, proBannerContent));
    }

    /**
     * The sort type is loaded here before any view exists; onResume loads it again unless
     * reordering.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSortType();
    }

    /**
     * Binds each required view by id. i always holds the id being looked up, so a failed lookup
     * reports the first missing view by resource name. The layout is inflated without a parent,
     * and the fragment attaches the returned root. The theme then decides the toolbar and
     * empty-state decorations.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        LayoutInflater fragmentInflater = getLayoutInflater();
        if (fragmentInflater == null) {
            fragmentInflater = onGetLayoutInflater(null);
        }
        View inflate = fragmentInflater.inflate(R.layout.fragment_clip_flow, (ViewGroup) null, false);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
        int i = R.id.emptyHowToUse;
        MaterialButton materialButton = (MaterialButton) ViewLookup.find(inflate, R.id.emptyHowToUse);
        if (materialButton != null) {
            i = R.id.emptyPaste;
            MaterialButton materialButton2 = (MaterialButton) ViewLookup.find(inflate, R.id.emptyPaste);
            if (materialButton2 != null) {
                i = R.id.emptyState;
                ScrollView scrollView = (ScrollView) ViewLookup.find(inflate, R.id.emptyState);
                if (scrollView != null) {
                    i = R.id.emptyWriteNote;
                    MaterialButton materialButton3 = (MaterialButton) ViewLookup.find(inflate, R.id.emptyWriteNote);
                    if (materialButton3 != null) {
                        i = R.id.fabCreate;
                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.find(inflate, R.id.fabCreate);
                        if (floatingActionButton != null) {
                            i = R.id.folder_tab;
                            LinearLayout linearLayout = (LinearLayout) ViewLookup.find(inflate, R.id.folder_tab);
                            if (linearLayout != null) {
                                i = R.id.halloweenEmptyDecoration;
                                HalloweenArtworkView halloweenArtworkView = (HalloweenArtworkView) ViewLookup.find(inflate, R.id.halloweenEmptyDecoration);
                                if (halloweenArtworkView != null) {
                                    i = R.id.halloweenEmptyHint;
                                    TextView textView = (TextView) ViewLookup.find(inflate, R.id.halloweenEmptyHint);
                                    if (textView != null) {
                                        i = R.id.halloweenEmptyTitle;
                                        TextView textView2 = (TextView) ViewLookup.find(inflate, R.id.halloweenEmptyTitle);
                                        if (textView2 != null) {
                                            i = R.id.halloweenToolbarDecoration;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.find(inflate, R.id.halloweenToolbarDecoration);
                                            if (appCompatImageView != null) {
                                                i = R.id.ivLogo;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewLookup.find(inflate, R.id.ivLogo);
                                                if (appCompatImageView2 != null) {
                                                    i = R.id.ivNoData;
                                                    ThemedNoDataLottieView themedNoDataLottieView = (ThemedNoDataLottieView) ViewLookup.find(inflate, R.id.ivNoData);
                                                    if (themedNoDataLottieView != null) {
                                                        i = R.id.onboardingBannerStub;
                                                        ViewStub viewStub = (ViewStub) ViewLookup.find(inflate, R.id.onboardingBannerStub);
                                                        if (viewStub != null) {
                                                            i = R.id.proBannerStub;
                                                            ViewStub viewStub2 = (ViewStub) ViewLookup.find(inflate, R.id.proBannerStub);
                                                            if (viewStub2 != null) {
                                                                i = R.id.recyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) ViewLookup.find(inflate, R.id.recyclerView);
                                                                if (recyclerView != null) {
                                                                    i = R.id.toolBar;
                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.find(inflate, R.id.toolBar);
                                                                    if (materialToolbar != null) {
                                                                        this.binding = new FragmentClipFlowBinding(coordinatorLayout, materialButton, materialButton2, scrollView, materialButton3, floatingActionButton, linearLayout, halloweenArtworkView, textView, textView2, appCompatImageView, appCompatImageView2, themedNoDataLottieView, viewStub, viewStub2, recyclerView, materialToolbar);
                                                                        Context themeContext = getContext();
                                                                        // A null context counts as not Halloween.
                                                                        boolean isHalloween = (themeContext != null ? ThemeManager.currentTheme(themeContext) : null) == AppTheme.HALLOWEEN;
                                                                        this.binding.halloweenToolbarDecoration.setVisibility(isHalloween ? View.VISIBLE : View.GONE);
                                                                        this.binding.halloweenEmptyDecoration.setVisibility(isHalloween ? View.VISIBLE : View.GONE);
                                                                        // Title and hint are always visible. Outside
                                                                        // Halloween they get the default empty-state
                                                                        // strings; in Halloween they keep the text set in
                                                                        // the layout.
                                                                        this.binding.halloweenEmptyTitle.setVisibility(View.VISIBLE);
                                                                        this.binding.halloweenEmptyHint.setVisibility(View.VISIBLE);
                                                                        if (!isHalloween) {
                                                                            this.binding.halloweenEmptyTitle.setText(R.string.empty_state_title);
                                                                            this.binding.halloweenEmptyHint.setText(R.string.empty_state_hint);
                                                                        }
                                                                        // Reset so the first empty list after a view
                                                                        // recreation logs "empty_state_shown" again.
                                                                        this.emptyStateShown = false;
                                                                        if (isHalloween) {
                                                                            AppCompatImageView appCompatImageView3 = this.binding.ivLogo;
                                                                            Context logoContext = getContext();
                                                                            // The theme is read again here, so ic_logo is used
                                                                            // only if the theme changed since the check above.
                                                                            appCompatImageView3.setImageResource((logoContext != null ? ThemeManager.currentTheme(logoContext) : null) == AppTheme.HALLOWEEN ? R.mipmap.ic_halloween : R.drawable.ic_logo);
                                                                            Context tintContext = getContext();
                                                                            this.binding.ivLogo.setImageTintList(new ColorStateList(new int[][]{new int[]{0}}, new int[]{getResources().getColor(R.color.halloween_orange, tintContext != null ? tintContext.getTheme() : null)}));
                                                                            // The cast assumes the logo's parent is a
                                                                            // RelativeLayout; under any other parent this throws
                                                                            // ClassCastException. The −36dp start margin only
                                                                            // applies in the Halloween theme.
                                                                            ViewGroup.LayoutParams layoutParams = this.binding.ivLogo.getLayoutParams();
                                                                            ((RelativeLayout.LayoutParams) layoutParams).setMarginStart(DimensionUtils.dpToPx(requireContext(), -36));
                                                                        }
                                                                        return this.binding.root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message ends with the resource name of the id
        // in i.
        Failures.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Destroys each loaded NativeAd, then clears the list, so a later submitClips places no ads.
     * The getValue call builds the holder if it was never used.
     */
    @Override
    public final void onDestroy() {
        ArrayList ads = ((NativeAdsHolder) this.nativeAdsState$delegate.getValue()).ads;
        for (NativeAd ad : (ArrayList<NativeAd>) ads) {
            ad.destroy();
        }
        ads.clear();
        // Fragment checks after onDestroy that the base onDestroy ran.
        super.onDestroy();
    }

    /**
     * Stops the helper, removes its pre-draw and focus listeners, and detaches it from the
     * RecyclerView. Listeners are removed only from a live ViewTreeObserver, because calling a
     * dead one throws IllegalStateException.
     */
    @Override
    public final void onDestroyView() {
        OnboardingGestureHint helper = this.onboardingHelper;
        if (helper != null) {
            helper.enabled = false;
            helper.setHighlightedView(null);
            ViewTreeObserver observer = helper.observer;
            if (observer != null) {
                if (!observer.isAlive()) {
                    observer = null;
                }
                if (observer != null) {
                    observer.removeOnPreDrawListener(helper.preDrawListener);
                    observer.removeOnWindowFocusChangeListener(helper.focusChangeListener);
                }
            }
            helper.observer = null;
            helper.recyclerView.removeOnItemTouchListener(helper);
        }
        // These are cleared so that a recreated view gets a new helper, and the banners inflate
        // from the new binding's stubs.
        this.onboardingHelper = null;
        this.onboardingBannerView = null;
        this.proBannerView = null;
        this.onboardingBannerVisible = false;
        super.onDestroyView();
    }

    /**
     * Does the same helper teardown as onDestroyView except removeOnItemTouchListener, so the
     * helper stays on the list while paused and onResume only has to enable and attach it.
     */
    @Override
    public final void onPause() {
        OnboardingGestureHint helper = this.onboardingHelper;
        if (helper != null) {
            helper.enabled = false;
            helper.setHighlightedView(null);
            ViewTreeObserver observer = helper.observer;
            if (observer != null) {
                if (!observer.isAlive()) {
                    observer = null;
                }
                if (observer != null) {
                    observer.removeOnPreDrawListener(helper.preDrawListener);
                    observer.removeOnWindowFocusChangeListener(helper.focusChangeListener);
                }
            }
            helper.observer = null;
        }
        super.onPause();
        // Runs after super.onPause; stops the Halloween artwork motion and cancels the resume job.
        this.binding.halloweenEmptyDecoration.setMotionEnabled(false);
        Job job = this.loadJob2;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Order matters: refreshBanners may show the onboarding banner, and the check after it then
     * hides the pro banner under the same rule updateProBanner uses. The swipe listener is rebuilt
     * from the current swipe setting, the helper undoes onPause, and a fresh loadJob2 replaces any
     * old one.
     */
    @Override
    public final void onResume() {
        super.onResume();
        maybeShowTutorial();
        this.binding.halloweenEmptyDecoration.setMotionEnabled(true);
        refreshBanners();
        if (ClipSettings.isProUser() || (this.onboardingBannerView != null && this.onboardingBannerView.getVisibility() == View.VISIBLE)) {
            if (this.proBannerView != null) {
                this.proBannerView.setVisibility(View.GONE);
            }
        }
        // Skipped while reordering is set.
        if (!reordering) {
            loadSortType();
        }
        updateSwipeTouchHelper();
        OnboardingGestureHint helper = this.onboardingHelper;
        if (helper != null) {
            helper.enabled = true;
            helper.attach();
        }
        Job job = this.loadJob2;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob2 = Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ClipFlowCoroutineBlock(this, null, (byte) 6), 3);
    }

    /**
     * The helper receives the list, a selection callback and a reference to
     * renderOnboardingBanner, which it can call to redraw the banner. On tablet layouts the logo
     * and toolbar decoration are hidden, overriding the theme choice in onCreateView. The menu
     * provider is tied to the view lifecycle at RESUMED, so its items show only while resumed and
     * are removed with the view.
     */
    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        RecyclerView recyclerView = this.binding.recyclerView;
        SelectionCallback selectionCallback = new SelectionCallback(this, (byte) 1);
        FunctionReferenceInvoker renderBanner = new FunctionReferenceInvoker(0, this, ClipFlowFragment.class, "renderOnboardingBanner", "renderOnboardingBanner()V", 0, (byte) 5);
        this.onboardingHelper = new OnboardingGestureHint(recyclerView, selectionCallback, renderBanner);
        FragmentActivity hostActivity = getActivity();
        AppCompatActivity toolbarHost = hostActivity instanceof AppCompatActivity ? (AppCompatActivity) hostActivity : null;
        if (toolbarHost != null) {
            // The toolbar becomes the action bar only when the host is an AppCompatActivity.
            toolbarHost.setSupportActionBar(this.binding.toolBar);
        }
        this.binding.toolBar.setNavigationOnClickListener(new ClickListener(this, (byte) 3));
        this.binding.ivLogo.setOnClickListener(new ClickListener(this, (byte) 4));
        if (getResources().getBoolean(R.bool.use_tablet_layout)) {
            this.binding.ivLogo.setVisibility(View.GONE);
            this.binding.halloweenToolbarDecoration.setVisibility(View.GONE);
        }
        this.binding.emptyPaste.setOnClickListener(new ClickListener(this, (byte) 5));
        this.binding.emptyWriteNote.setOnClickListener(new ClickListener(this, (byte) 0));
        this.binding.emptyHowToUse.setOnClickListener(new ClickListener(this, (byte) 1));
        this.binding.fabCreate.setOnClickListener(new ClickListener(this, (byte) 2));
        this.binding.fabCreate.setOnLongClickListener(new LongClickListener(this));
        // Also called in onResume; calling it twice is fine because it removes the previous
        // listener first.
        updateSwipeTouchHelper();
        MenuHost menuHost = getActivity();
        if (menuHost != null) {
            menuHost.addMenuProvider(new ClipsMenuListener(this), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }

    /**
     * Returns false only for the clip that a LONG_PRESS hint points at (same content hash as
     * gestureHash). Every other clip, or any clip when no helper exists, is selectable.
     */
    @Override
    public final boolean isItemSelectable(Clip item) {
        OnboardingGestureHint helper = this.onboardingHelper;
        boolean heldByHint = false;
        if (helper != null) {
            String contentHash = item.getContentHash();
            if (helper.hint == GestureHint.LONG_PRESS && contentHash.equals(helper.gestureHash)) {
                heldByHint = true;
            }
        }
        return !heldByHint;
    }

    /**
     * Requires the binding, so the base class may ask for the list only after onCreateView.
     */
    @Override
    public final RecyclerView createRecyclerView() {
        return this.binding.recyclerView;
    }

    /**
     * Moves onboarding forward: when the clip behind a LONG_PRESS hint changes, the swipe-ready
     * flag is stored and the hint becomes SWIPE.
     */
    @Override
    public final void onItemChanged(Clip item) {
        OnboardingGestureHint helper = this.onboardingHelper;
        if (helper != null) {
            String contentHash = item.getContentHash();
            if (helper.hint == GestureHint.LONG_PRESS && contentHash.equals(helper.gestureHash)) {
                Context context = helper.recyclerView.getContext();
                SharedPrefsHelper.putValue(context, "onboarding_starter_swipe_ready_v1", Boolean.TRUE, 24);
                helper.setHint(GestureHint.SWIPE);
            }
        }
    }

    /**
     * When the clip behind a SWIPE hint is removed, the helper is reset; removing other clips
     * leaves the hint as it is.
     */
    @Override
    public final void onItemRemoved(Clip item) {
        OnboardingGestureHint helper = this.onboardingHelper;
        if (helper != null) {
            String contentHash = item.getContentHash();
            if (helper.hint == GestureHint.SWIPE && contentHash.equals(helper.gestureHash)) {
                helper.reset();
            }
        }
    }

    /**
     * Hides the FAB while selecting and rebuilds the menu and the swipe listener. On entering
     * selection, only Clip entries from the adapter are kept and passed back through submitClips,
     * which inserts ads again from the ad list.
     */
    @Override
    public final void onSelectionUpdated(boolean selecting) {
        this.binding.fabCreate.setVisibility(!selecting ? View.VISIBLE : View.GONE);
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        updateSwipeTouchHelper();
        if (selecting) {
            Iterable items = getAdapter().getItems();
            ArrayList arrayList = new ArrayList<>();
            for (Object next : items) {
                if (next instanceof Clip) {
                    arrayList.add(next);
                }
            }
            submitClips(arrayList);
        }
    }

    /**
     * The settings' current clip value may be null; submitClips turns that into an empty list.
     */
    @Override
    public final void onSelectionFinished() {
        submitClips((List) getSettings().getClips().getValue());
    }

    /**
     * Ads are inserted one by one into the growing list, so a later position counts ads placed
     * before it. Example: clips [c0,c1,c2], ads a0,a1, adPositions [1,3] gives [c0,a0,c1,c2], then
     * [c0,a0,c1,a1,c2]. No ads are added when clips is null or empty, when reordering, or when no
     * ads are loaded. The adapter is then fully rebound, and the empty state follows the result.
     */
    public final void submitClips(List clips) {
        Lazy adsState;
        if (clips != null && !clips.isEmpty() && !reordering && !ListUtils.copyOf(((NativeAdsHolder) (adsState = this.nativeAdsState$delegate).getValue()).ads).isEmpty()) {
            ArrayList withAds = new ArrayList<>();
            withAds.addAll(clips);
            Iterator iterator = ListUtils.copyOf(((NativeAdsHolder) adsState.getValue()).ads).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                NativeAd ad = (NativeAd) next;
                int[] positions = this.adPositions;
                Integer position;
                if (index >= 0 && index < positions.length) {
                    position = positions[index];
                } else {
                    position = null;
                }
                // ads are placed only where a configured slot fits into the list
                if (position != null) {
                    int slot = position;
                    if (slot >= 0 && slot <= withAds.size()) {
                        withAds.add(slot, ad);
                    }
                }
                index = nextIndex;
            }
            clips = withAds;
        } else if (clips == null) {
            clips = EmptyValues.INSTANCE;
        }
        MultiTypeAdapter adapter = getAdapter();
        adapter.setItems(clips);
        getAdapter().notifyDataSetChanged();
        boolean empty = getAdapter().getItems().isEmpty();
        if (empty && !emptyStateShown) {
            AnalyticsLogger.logEvent("empty_state_shown");
        }
        emptyStateShown = empty;
        this.binding.emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        boolean showNoData;
        // The Lottie view shows only for an empty list outside the Halloween theme; the Halloween
        // artwork stands in there.
        if (empty) {
            Context context = getContext();
            showNoData = (context != null ? ThemeManager.currentTheme(context) : null) != AppTheme.HALLOWEEN;
        } else {
            showNoData = false;
        }
        this.binding.ivNoData.setVisibility(showNoData ? View.VISIBLE : View.GONE);
        if (!showNoData) {
            this.binding.ivNoData.cancelAnimation();
        } else if (!emptyAnimationStarted) {
            emptyAnimationStarted = true;
            // A repeat count of −1 loops forever. The listener is called at once if a composition
            // is already loaded, and also registered for the load that setAnimation starts.
            this.binding.ivNoData.setRepeatCount(-1);
            LottieAnimationView noDataView = this.binding.ivNoData;
            NoDataCompositionListener compositionListener = new NoDataCompositionListener(this, (byte) 0);
            if (noDataView.getComposition() != null) {
                compositionListener.onCompositionLoaded(noDataView.getComposition());
            }
            noDataView.addLottieOnCompositionLoadedListener(compositionListener);
            this.binding.ivNoData.setAnimation("no_data.json");
        } else {
            this.binding.ivNoData.playAnimation();
        }
        // Re-attached after every submission, so the helper works with the items now in the
        // adapter.
        OnboardingGestureHint helper = this.onboardingHelper;
        if (helper != null) {
            helper.attach();
        }
    }

    /**
     * Opens ClipActivity with the current tag and folder id. The manual-create event is logged as
     * soon as the activity starts, whatever the user does there.
     */
    public final void openNewClip() {
        Intent intent = new Intent(getContext(), (Class<?>) ClipActivity.class);
        intent.putExtra("tag", (String) getSettings().currentTag.getValue());
        intent.putExtra("folder_id", getSettings().getFolderId());
        startActivity(intent);
        AnalyticsLogger.logCreateClip(ClipSource.Manually);
    }

    /**
     * Returns when the guide is handled or running, the fragment is not added, the floating-window
     * flow is off, or the window is already active. When canShow refuses, handled is set so later
     * resumes skip the check. Otherwise the guide is posted to the toolbar and runs later on the
     * UI thread, not inside onResume.
     */
    public final void maybeShowTutorial() {
        if (TutorialGuide.handled || TutorialGuide.inProgress || !isAdded() || !((Boolean) ClipSettings.showFloatingWindowFlow.getValue()).booleanValue() || ClipSettings.isFloatingWindowActive()) {
            return;
        }
        if (!TutorialGuide.canShow(requireContext())) {
            TutorialGuide.handled = true;
        } else {
            this.binding.toolBar.post(new FragmentRunnable(this, (byte) 13));
        }
    }

    /**
     * Keeps at most one folder-switch listener on the list: the old one is always removed, and a
     * new one is added only when not reordering and the swipe action is SWITCH_FOLDER.
     */
    public final void updateSwipeTouchHelper() {
        if (this.binding == null) {
            return;
        }
        SwipeTouchCallback swipeTouchCallback = this.swipeCallback;
        if (swipeTouchCallback != null) {
            this.binding.recyclerView.removeOnItemTouchListener(swipeTouchCallback);
        }
        this.swipeCallback = null;
        if (reordering) {
            return;
        }
        Context context = requireContext();
        if (TypeDispatcher.getSwipeAction(context) == SwipeAction.SWITCH_FOLDER) {
            float threshold = DimensionUtils.dpToPx(requireContext(), 72);
            float triggerThreshold = DimensionUtils.dpToPx(requireContext(), 32);
            int scaledTouchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
            // The two float distances go in as triggerThreshold (32dp) first and threshold (72dp)
            // last, with the scaled touch slop between them. Swapping the floats would still
            // compile.
            SwipeTouchCallback swipeTouchCallback2 = new SwipeTouchCallback(triggerThreshold, this, scaledTouchSlop, threshold);
            this.swipeCallback = swipeTouchCallback2;
            this.binding.recyclerView.addOnItemTouchListener(swipeTouchCallback2);
        }
    }

    /**
     * The helper attaches first, so renderOnboardingBanner reads its current hint.
     */
    public final void refreshBanners() {
        OnboardingGestureHint helper = this.onboardingHelper;
        if (helper != null) {
            helper.attach();
        }
        renderOnboardingBanner();
    }

    /**
     * Fills the folder tab strip: one tab per folder, its tag the folder id, "All" for the
     * all-folders entry; the chosen folder's tab is selected, and a tap chooses that folder.
     */
    public final void showFolders(List<Folder> folders) {
        // Removes all tabs first, so repeated calls never duplicate them. Each tab is inflated
        // against the strip for its layout params but added explicitly. The Integer tag is what
        // selectFolder matches.
        if (this.binding == null) {
            return;
        }
        this.binding.folderTab.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (Folder folder : folders) {
            View tabView = inflater.inflate(R.layout.folder_tab, this.binding.folderTab, false);
            tabView.setTag(folder.getId());
            ((TextView) tabView.findViewById(R.id.tvFolderName)).setText(folder.getName());
            tabView.setSelected(folder.getId() == getSettings().getFolderId());
            tabView.setOnClickListener(new ClickDispatcher(this, folder, (byte) 3));
            this.binding.folderTab.addView(tabView);
        }
    }

    /** Loads a native ad for the list. Ads have no fill here, so nothing is loaded. */
    public final void loadFlowAd(Context context) {
    }
}
