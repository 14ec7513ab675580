/*
 * Runs the app's main screen: it binds the main layout by hand, hosts a view pager driven by
 * bottom navigation on phones or a collapsible side pane on tablets, and saves shared text or
 * images as clips. Construction, onCreate, onResume and focus changes start coroutines on a shared
 * activity context for startup work, trial bootstrap, update checks and prompts. The dialog
 * fields, promptJob, ready and autoCreatePending are shared state that tryShowWatchAdPaywall,
 * maybeShowDiscoveryDialogs, canShowPromo and onResume read so that one prompt is not stacked on
 * another. onStart arms the auto-create flags, onWindowFocusChanged consumes them, and onDestroy
 * cancels promo jobs and dismisses each tracked dialog.
 */
package com.ralrofen.ship.clipboard.ui.activity

import com.ralrofen.ship.clipboard.worker.AutoClearTrashWorker
import androidx.work.WorkManager
import androidx.work.OneTimeWorkRequest
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ScrollView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.divider.MaterialDivider
import com.ralrofen.ship.clipboard.R
import java.time.LocalDate
import java.time.Month
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityDialogDismissListener
import unnamed.ActivityMainBinding
import unnamed.ActivityStartupTask
import unnamed.AnalyticsLogger
import unnamed.AppContextTask
import unnamed.AppForeground
import unnamed.AppScope
import unnamed.AppUpdateChecker
import unnamed.EventParam
import unnamed.RemoteConfigHelper
import unnamed.AppUpdatePrompts
import unnamed.BaseActivity
import unnamed.FunctionReferenceInvoker
import unnamed.ClipFlowFragment
import unnamed.ClipFolderTask
import unnamed.Clip
import unnamed.ClipSource
import unnamed.DeferredStartupTask
import unnamed.DeleteClipListener
import unnamed.DeviceInfo
import unnamed.DialogDismissClickListener
import unnamed.DialogTracker
import unnamed.DiscoveryCancelListener
import unnamed.DiscoverySession
import unnamed.DrawerOpenAction
import unnamed.FolderResolveTask
import unnamed.FragmentResultHandler
import unnamed.TrialManager
import unnamed.HalloweenDismissListener
import unnamed.HalloweenThemeDiscovery
import unnamed.InsetsHelper
import unnamed.LaunchObserver
import unnamed.LaunchObserverTask
import unnamed.LayoutCallbacks
import unnamed.Listener
import unnamed.Logging
import unnamed.MainActivityActions
import unnamed.MainActivityHandlers
import unnamed.MainActivityTasks
import unnamed.MainFragmentLifecycleCallbacks
import unnamed.MainPageChangeCallback
import unnamed.MainPagerAdapter
import unnamed.MessageRepository
import unnamed.NewIntentTask
import unnamed.OnboardingMode
import unnamed.OnboardingSheet
import unnamed.OnboardingSheetLauncher
import unnamed.Owner
import unnamed.PaneInsetsListener
import unnamed.PaywallManager
import unnamed.PendingFlag
import unnamed.PreferenceUtils
import unnamed.PromoDialogState
import unnamed.ResourcesHelper
import unnamed.RestoreClipListener
import unnamed.RestoreDismissListener
import unnamed.SaveSharedImagesTask
import unnamed.SaveSharedTextTask
import unnamed.StaticProviders
import unnamed.AppTheme
import unnamed.SubscriptionBinding
import unnamed.SubscriptionManager
import unnamed.TabletDrawerToggleListener
import unnamed.ThemeManager
import unnamed.ClickDispatcher
import unnamed.Tooltips
import unnamed.UiIdle
import unnamed.UpdateAvailable
import unnamed.UpdateCancelListener
import unnamed.UpdateCheckFailed
import unnamed.UpdateCheckTimedOut
import unnamed.UpdateLaterListener
import unnamed.UpdateNotAvailable
import unnamed.UpdateNowListener
import unnamed.UpdatePromptTask
import unnamed.ViewModelMaintenanceTask
import unnamed.WatchAdPaywall
import unnamed.WatchAdPaywallSheet
import unnamed.ApiCompat

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * coroutines that use it must not run before onCreate has bound the views.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Set once by initSidebar; a non-null value makes later initSidebar calls return at once.
     */
    var sidebarController: Owner? = null
    /**
     * Every prompt gate in this class requires it: while false, no watch-ad paywall, discovery
     * dialog, promo or update prompt task is started from here.
     */
    var ready = false
    /**
     * Incremented each time a focus gain launches automatic clip creation; once above zero,
     * onStart and onWindowFocusChanged set autoCreatePending to true whatever the auto_create
     * preference says.
     */
    var startCount = 0
    /**
     * Job of the update prompt launched in onResume; while active, onResume launches no second one
     * and the paywall and promo gates stay closed.
     */
    var promptJob: Job? = null
    /**
     * Kept so the prompt gates can test isShowing and onDestroy can dismiss it; the same holds for
     * the update and restore dialogs below.
     */
    var einkDialog: AlertDialog? = null
    var updateDialog: AlertDialog? = null
    var restoreDialog: AlertDialog? = null
    /**
     * Lets onCreate launch the deferred startup task at most once for this activity instance.
     */
    var launchedUpdate = false
    /**
     * Cleared whenever the trial becomes ineligible, so a later eligible state launches the
     * bootstrap task again.
     */
    var trialBootstrapStarted = false
    /**
     * Whether the search page has been inserted into the pager; written to the saved state and
     * read back in onCreate before the adapter is built.
     */
    var searchPageAttached = false
    /**
     * Binding of the drawer inflated from the stub; a ViewStub can be inflated only once, so this
     * cached binding is reused instead of inflating again.
     */
    var drawerContentBinding: SubscriptionBinding? = null

    /**
     * Scoped to the activity, so the same repository instance survives configuration changes.
     */
    val viewModel: MessageRepository by viewModels()
    private val appUpdateManagerLazy = lazy(MainActivityActions(this, 7))
    /**
     * Armed in onStart and cleared by the first window focus gain after it.
     */
    val focusFlag = PendingFlag(1)

    // True while an automatic clip creation may still run for the current start.
    var autoCreatePending = true
    // True until ClipboardTaskCoroutine case 3 has offered a restore once.
    var initialized = true
    /**
     * These lazies build their values on first access, which moves their construction out of the
     * constructor.
     */
    private val halloweenDiscoveryLazy = lazy(MainActivityActions(this, 8))
    val promoController = Listener(this, MainActivityActions(this, 9))
    private val launchObserverLazy = lazy(MainActivityActions(this, 10))
    private val activityContextLazy = lazy(StaticProviders(16))
    private val paywallManagerLazy = lazy(MainActivityActions(this, 0))

    /**
     * The block reads activityContext, whose lazy is declared above, so property initialization
     * has already run; placing the init block before that declaration would leave the lazy null
     * here.
     */
    init {
        // Launched during construction, before onCreate, on the shared activity context.
        lifecycleScope.launch(activityContext, block = ActivityStartupTask(this, null, 10))
    }

    /**
     * Returns true only for UpdateAvailable, whether or not a dialog ends up shown; every other
     * outcome is logged with its result and returns false.
     */
    suspend fun checkAppUpdate(): Boolean {
        val result = (appUpdateManagerLazy.value as AppUpdateChecker).checkForUpdate()
        when (result) {
            is UpdateAvailable -> {
                val versionCode = result.versionCode
                AnalyticsLogger.logEvent(
                    "app_update_check",
                    EventParam("result", "available"),
                    EventParam("available_version_code", versionCode.toLong())
                )
                // Suspends until the activity is at least resumed, so the dialog is never built
                // for a paused or stopped screen.
                lifecycle.withResumed {
                    val tracker = AppUpdatePrompts.tracker
                    // Each available version is offered at most once per process.
                    val added = synchronized(tracker) {
                        tracker.versions.add(versionCode)
                    }
                    if (added) {
                        showAppUpdateDialog(versionCode)
                    } else {
                        AnalyticsLogger.logEvent(
                            "app_update_check",
                            EventParam("result", "already_prompted"),
                            EventParam("available_version_code", versionCode.toLong())
                        )
                    }
                }
                return true
            }

            UpdateNotAvailable -> {
                AnalyticsLogger.logEvent("app_update_check", EventParam("result", "not_available"))
            }

            UpdateCheckTimedOut -> {
                Logging.logger.warn()
                AnalyticsLogger.logEvent("app_update_check", EventParam("result", "timed_out"))
            }

            is UpdateCheckFailed -> {
                Logging.logger.error()
                AnalyticsLogger.logEvent("app_update_check", EventParam("result", "failed"))
            }
        }
        return false
    }

    val activityContext: CoroutineContext
        get() = activityContextLazy.value as CoroutineContext

    val halloweenDiscovery: HalloweenThemeDiscovery
        get() = halloweenDiscoveryLazy.value as HalloweenThemeDiscovery

    val paywallManager: PaywallManager
        get() = paywallManagerLazy.value as PaywallManager

    /**
     * Only SEND, SEND_MULTIPLE and PROCESS_TEXT intents are handled; each branch saves into one
     * resolved folder through an IO task.
     */
    suspend fun handleShareIntent(intent: Intent?) {
        if (intent == null ||
            intent.action !in listOf(Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE, Intent.ACTION_PROCESS_TEXT)
        ) {
            return
        }

        // Falls back to the last used folder id, with Int.MIN_VALUE when none was ever saved; the
        // IO task turns this preference into the folder id actually used.
        val preferredFolderId = if (viewModel.hasSelectedFolder) {
            viewModel.selectedFolderId()
        } else {
            PreferenceUtils.getInt(this, "last_folder_id", Int.MIN_VALUE)
        }
        val folderId = (withContext(Dispatchers.IO, FolderResolveTask(this, preferredFolderId, null, 1)) as Number).toInt()
        Logging.logger.tag("ImageShare")
        Logging.logger.debug()

        when (intent.action) {
            Intent.ACTION_PROCESS_TEXT -> {
                // A missing or empty text extra ends the call with nothing saved.
                val text = intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT)?.takeIf { it.isNotEmpty() }
                    ?: return
                withContext(Dispatchers.IO + activityContext, SaveSharedTextTask(this, text, folderId, null, 1))
            }

            Intent.ACTION_SEND -> {
                // Image types are checked first and without case, so "IMAGE/PNG" goes to the image
                // path.
                if (intent.type?.startsWith("image/", ignoreCase = true) == true) {
                    handleSharedImages(intent, folderId)
                    return
                }
                // Text must match exactly: a type such as "text/plain; charset=utf-8" is ignored.
                if ("text/plain" != intent.type) {
                    return
                }
                val text = intent.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { it.isNotEmpty() }
                    ?: return
                withContext(Dispatchers.IO + activityContext, SaveSharedTextTask(this, text, folderId, null, 0))
            }

            Intent.ACTION_SEND_MULTIPLE -> {
                // Multiple items always go to the image path; handleSharedImages drops the intent
                // when it yields no image URIs.
                handleSharedImages(intent, folderId)
            }

            else -> return
        }
    }

    /**
     * Only ClipFolderTask fragments count, and only while their dialog is actually showing.
     */
    fun isAnyDialogShowing(): Boolean =
        supportFragmentManager.fragments.any { f ->
            f is ClipFolderTask && f.dialog?.isShowing == true
        }

    /**
     * Checks presence by tag, so an added but hidden trial fragment still counts as showing.
     */
    fun isTrialDialogShowing(): Boolean =
        supportFragmentManager.findFragmentByTag("TrialDialogFragment") != null

    suspend fun handleSharedImages(intent: Intent, folderId: Int) {
        val imageUris = ApiCompat.getSharedImageUris(intent)
        // With no URIs a warning is logged and nothing is saved.
        if (imageUris.isEmpty()) {
            Logging.logger.tag("ImageShare")
            Logging.logger.warn()
            return
        }

        Logging.logger.tag("ImageShare")
        Logging.logger.debug()
        withContext(Dispatchers.IO + activityContext, SaveSharedImagesTask(this, imageUris, folderId, null))
    }

    /**
     * Resolves the drawer binding from the layout first, then the cached stub binding, and
     * inflates the stub only when neither exists; a layout with no drawer and no stub throws
     * IllegalStateException.
     */
    fun initSidebar() {
        if (sidebarController != null) return

        val drawer = binding.drawerLayout
        var drawerBinding = binding.drawerContent
        if (drawerBinding == null) {
            drawerBinding = drawerContentBinding
            if (drawerBinding == null) {
                val stub = binding.drawerStub ?: error("Main activity has no drawer")
                val view = stub.inflate()
                // The stub is inflated after the window's first inset pass, so insets are applied
                // and requested again for the new view.
                InsetsHelper.applyInsets(view, false)
                ViewCompat.requestApplyInsets(view)
                drawerBinding = SubscriptionBinding.bind(view)
                drawerContentBinding = drawerBinding
            }
        }

        sidebarController = Owner(
            lifecycle,
            lifecycleScope,
            viewModel,
            drawer,
            drawerBinding,
            paywallManager,
            MainActivityActions(this, 2),
            MainActivityActions(this, 3),
            binding.tabletContentPane
        )
    }

    // Onboarding counts as active while pending, while its sheet is shown or while a starter gesture is stored.
    fun isOnboardingActive(): Boolean {
        val onboardingPending = PreferenceUtils.getBoolean(this, "onboarding_pending_v1", false, 0)
        // Completion overrides the pending flag: with completed true, no sheet fragment, the
        // showing flag clear and an empty gesture hash, the result is false.
        if ((PreferenceUtils.getBoolean(this, "onboarding_completed_v1", false, 0) || !onboardingPending) &&
            supportFragmentManager.findFragmentByTag("OnboardingSheetDialogFragment") == null &&
            !OnboardingSheet.showing.get()
        ) {
            val gestureHash = PreferenceUtils.getString(this, "onboarding_starter_gesture_hash_v1", "", "default")
            if (gestureHash.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Called from onCreate, onResume and onTrialRewarded; the flag makes repeated calls while
     * eligible launch the bootstrap task once.
     */
    fun syncTrialState() {
        if (!isFreeTrialEligible()) {
            trialBootstrapStarted = false
            paywallManager.reset()
            return
        }

        if (trialBootstrapStarted) return

        trialBootstrapStarted = true
        lifecycleScope.launch(activityContext, block = MainActivityTasks(this, null, 5))
    }

    // Bound as "onTrialRewarded" for the watch-ad sheet: the rewarded trial changes the trial state and
    // the drawer's pro entry.
    fun onTrialRewarded() {
        syncTrialState()
        sidebarController?.refresh(true)
    }

    /**
     * After onSaveInstanceState a fragment transaction would throw, so the wizard is skipped when
     * state is saved or the activity is ending.
     */
    fun showFirstLaunchWizard() {
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            return
        }
        val onboardingPending = PreferenceUtils.getBoolean(this, "onboarding_pending_v1", false, 0)
        if (!PreferenceUtils.getBoolean(this, "onboarding_completed_v1", false, 0) && onboardingPending) {
            // Both flags are set before the sheet is shown so other prompt checks see onboarding
            // as active at once.
            OnboardingSheet.showing.set(true)
            DiscoverySession.promptShown = true
            OnboardingSheetLauncher.show(
                supportFragmentManager,
                OnboardingMode.WIZARD,
                "first_launch",
                0,
                FunctionReferenceInvoker(
                    0,
                    this,
                    MainActivity::class.java,
                    "notifyHomeOnboardingStateChanged",
                    "notifyHomeOnboardingStateChanged\$space_ship_clipboard_release()V",
                    0,
                    15.toByte()
                )
            )
        }
    }

    /**
     * Returns true only when the sheet is presented; without a stored pending dismissal time it
     * returns false without logging a skip.
     */
    fun tryShowWatchAdPaywall(): Boolean {
        val scheduler = WatchAdPaywall.scheduler
        val store = scheduler.store
        val hasPendingDismissal = store.getLong("pending_paywall_watch_ad_dismissal_time") > 0L
        val clock = scheduler.clock
        if (!hasPendingDismissal) {
            return false
        }

        // Yields the first reason that blocks the sheet, or null when none does; the order sets
        // which reason is logged.
        var reason: String? = run {
            if (store.getLong("pending_paywall_watch_ad_dismissal_time") > 0L) {
                val elapsed = clock() - store.getLong("pending_paywall_watch_ad_dismissal_time")
                // A pending dismissal older than 30 minutes (1,800,000 ms) is reported as expired.
                if (elapsed >= 30.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
                    return@run "expired"
                }
            }
            val flagOn = RemoteConfigHelper.get().getBoolean("free_trial_on_v2")
            val subscriptionReady = SubscriptionManager.subscriptionReady.value
            val subscribed = SubscriptionManager.isSubscribed()
            val inTrial = TrialManager.isTrialActive()
            val adReady = paywallManager.loadedAd != null
            val config = scheduler.config()
            // Cooldown below 1 hour falls back to 24; other values are clamped to 12..8760, so 6
            // becomes 12 and 10000 becomes 8760.
            val cooldownHours = config.cooldownHours.takeIf { it >= 1L }?.coerceIn(12L, 8760L) ?: 24L
            when {
                !config.enabled -> "disabled"
                !flagOn -> "flag_off"
                subscribed -> "subscribed"
                inTrial -> "in_trial"
                else -> {
                    val lastShown = store.getLong("last_paywall_watch_ad_show_time")
                    // With a 24-hour cooldown, a sheet last shown 20 hours ago yields cooldown.
                    if (lastShown > 0L &&
                        clock() - lastShown < cooldownHours.toDuration(DurationUnit.HOURS).inWholeMilliseconds
                    ) {
                        "cooldown"
                    } else if (!subscriptionReady) {
                        "subscription_not_ready"
                    } else if (!adReady) {
                        "not_ready"
                    } else {
                        null
                    }
                }
            }
        }

        if (reason == null) {
            // The second stage checks that the activity can show UI and that no other prompt or
            // dialog is open; an open paywall is reported on its own.
            reason = if (lifecycle.currentState >= Lifecycle.State.RESUMED &&
                !isFinishing &&
                !isDestroyed &&
                !supportFragmentManager.isStateSaved
            ) {
                if (AppForeground.paywallOpen.get()) {
                    "paywall_open"
                } else if (!isOnboardingActive() &&
                    ready &&
                    !autoCreatePending &&
                    promptJob?.isActive != true &&
                    !isTrialDialogShowing() &&
                    !isAnyDialogShowing() &&
                    updateDialog?.isShowing != true &&
                    restoreDialog?.isShowing != true &&
                    einkDialog?.isShowing != true &&
                    !halloweenDiscovery.isShowing() &&
                    !promoController.dialogHost.isShowing() &&
                    !DialogTracker.showing.get()
                ) {
                    null
                } else {
                    "dialog_open"
                }
            } else {
                "activity_unavailable"
            }
        }

        if (reason == null) {
            WatchAdPaywallSheet().present(
                supportFragmentManager,
                paywallManager,
                "automatic_paywall",
                FunctionReferenceInvoker(
                    0,
                    this,
                    MainActivity::class.java,
                    "onTrialRewarded",
                    "onTrialRewarded\$space_ship_clipboard_release()V",
                    0,
                    16.toByte()
                )
            )
            // A null reason records the show; the stored show time starts the next cooldown
            // window.
            scheduler.recordSkip(null)
            store.putLong(clock(), "last_paywall_watch_ad_show_time")
            AnalyticsLogger.logEvent("paywall_watch_ad_shown")
            return true
        }
        // Skips are logged only when recordSkip returns true.
        if (scheduler.recordSkip(reason)) {
            AnalyticsLogger.logEvent("paywall_watch_ad_skipped", EventParam("reason", reason))
            Logging.logger.debug(reason)
        }
        return false
    }

    /**
     * Refreshes banners on each ClipFlowFragment currently attached to the activity's fragment
     * manager.
     */
    fun notifyTabFragments() {
        supportFragmentManager.fragments.filterIsInstance<ClipFlowFragment>().forEach { fragment ->
            fragment.refreshBanners()
        }
    }

    /**
     * Order of preference: the watch-ad paywall, then the Halloween theme prompt, then the E-ink
     * theme prompt, then the promo; each shown prompt returns before the next is tried.
     */
    fun maybeShowDiscoveryDialogs() {
        if (tryShowWatchAdPaywall() || promoController.dialogHost.isShowing()) {
            return
        }
        if (PromoDialogState.showing.get() || promoController.isBusy() || !canShowPromo()) {
            return
        }
        if (lifecycle.currentState < Lifecycle.State.RESUMED || isFinishing || isDestroyed) {
            return
        }
        // Failing this block skips only the theme prompts; the promo call below still runs.
        if (!isOnboardingActive() &&
            !promoController.isBusy() &&
            lifecycle.currentState >= Lifecycle.State.RESUMED &&
            !isFinishing &&
            !isDestroyed &&
            ready &&
            !autoCreatePending &&
            promptJob?.isActive != true &&
            updateDialog?.isShowing != true &&
            restoreDialog?.isShowing != true &&
            einkDialog?.isShowing != true &&
            !halloweenDiscovery.isShowing() &&
            !isTrialDialogShowing()
        ) {
            val discovery = halloweenDiscovery
            val today = LocalDate.now()
            val currentStyle = ThemeManager.currentTheme(discovery.activity)
            val lastShownYear = PreferenceUtils.getInt(discovery.activity, "halloween_theme_discovery_year", 0)
            // The Halloween prompt is limited to days 29 to 31 of October and to one showing per
            // year through the stored year.
            if (today.month == Month.OCTOBER) {
                val day = today.dayOfMonth
                // Users already on the Halloween theme are marked as having seen this year's prompt.
                if (day in 29..31 && currentStyle == AppTheme.HALLOWEEN && lastShownYear < today.year) {
                    PreferenceUtils.putValue(discovery.activity, "halloween_theme_discovery_year", today.year, "default", 0)
                }
            }
            if (!discovery.session.promptShown && today.month == Month.OCTOBER) {
                val day = today.dayOfMonth
                if (day in 29..31 &&
                    lastShownYear < today.year &&
                    currentStyle != AppTheme.HALLOWEEN &&
                    !discovery.activity.isFinishing &&
                    !discovery.activity.isDestroyed &&
                    !discovery.isShowing()
                ) {
                    val themeResId = ThemeManager.dialogTheme(discovery.activity)
                    val view = LayoutInflater.from(ContextThemeWrapper(discovery.activity, themeResId))
                        .inflate(R.layout.dialog_halloween_theme_discovery, null)
                    val builder = AlertDialog.Builder(discovery.activity, themeResId)
                    builder.setView(view)
                    builder.setCancelable(true)
                    val dialog = builder.create()
                    view.findViewById<View>(R.id.halloween_theme_try_now)
                        .setOnClickListener(ClickDispatcher(dialog, discovery, 10))
                    view.findViewById<View>(R.id.halloween_theme_later)
                        .setOnClickListener(DialogDismissClickListener(dialog, 0))
                    dialog.setOnCancelListener(DiscoveryCancelListener(1))
                    dialog.setOnDismissListener(HalloweenDismissListener(discovery, dialog, 1))
                    dialog.show()
                    discovery.dialog = dialog
                    // The year is stored as soon as the dialog is shown, so dismissing it without
                    // choosing still counts as this year's showing.
                    PreferenceUtils.putValue(discovery.activity, "halloween_theme_discovery_year", today.year, "default", 0)
                    discovery.session.promptShown = true
                    AnalyticsLogger.logEvent(
                        "halloween_theme_discovery_show",
                        EventParam("year", today.year.toLong())
                    )
                    return
                }
            }

            val discoveryVersion = 1
            val session = DiscoverySession
            // The E-ink prompt is shown while the stored version is below 1; showing it stores 1,
            // so it appears once per install.
            if (!session.promptShown) {
                val seenVersion = PreferenceUtils.getInt(this, "e_ink_theme_discovery_version", 0)
                if (ThemeManager.currentTheme(this) != AppTheme.E_INK) {
                    if (seenVersion < 1 && !isFinishing && !isDestroyed && einkDialog?.isShowing != true) {
                        val themeResId = ThemeManager.dialogTheme(this)
                        val view = LayoutInflater.from(ContextThemeWrapper(this, themeResId))
                            .inflate(R.layout.dialog_eink_theme_discovery, null)
                        val builder = AlertDialog.Builder(this, themeResId)
                        builder.setView(view)
                        builder.setCancelable(true)
                        val dialog = builder.create()
                        view.findViewById<View>(R.id.eink_theme_try_now)
                            .setOnClickListener(ClickDispatcher(dialog, this, 11))
                        view.findViewById<View>(R.id.eink_theme_later)
                            .setOnClickListener(DialogDismissClickListener(dialog, 1))
                        dialog.setOnCancelListener(DiscoveryCancelListener(2))
                        dialog.setOnDismissListener(ActivityDialogDismissListener(this, dialog, 0))
                        dialog.show()
                        einkDialog = dialog
                        PreferenceUtils.putValue(this, "e_ink_theme_discovery_version", discoveryVersion, "default", 0)
                        session.promptShown = true
                        AnalyticsLogger.logEvent(
                            "eink_theme_discovery_show",
                            EventParam("discovery_version", 1L)
                        )
                        return
                    }
                } else if (seenVersion < 1) {
                    PreferenceUtils.putValue(this, "e_ink_theme_discovery_version", discoveryVersion, "default", 0)
                }
            }
        }
        // Reached only when neither theme prompt was shown; the promo decides on the lifecycle
        // scope, with the bound canPresentBlackFriday reference as its check.
        promoController.maybePresent(
            lifecycleScope,
            FunctionReferenceInvoker(
                0,
                this,
                MainActivity::class.java,
                "canPresentBlackFriday",
                "canPresentBlackFriday()Z",
                0,
                17.toByte()
            ),
            MainActivityActions(this, 6)
        )
    }

    fun openDrawer() {
        // Computed before initSidebar, which sets drawerContentBinding when it inflates the stub;
        // on layouts with drawerContent built in, the cached binding stays null and every open
        // goes through the layout callback.
        val firstInflation = !resources.getBoolean(R.bool.use_tablet_layout) && drawerContentBinding == null
        initSidebar()
        // On tablets the side pane is permanent, so there is nothing to open.
        if (resources.getBoolean(R.bool.use_tablet_layout)) {
            return
        }
        val drawer = binding.drawerLayout
        if (!firstInflation && drawer.isLaidOut) {
            drawer.open()
            return
        }
        // A freshly inflated drawer is opened only once it has been laid out.
        LayoutCallbacks.onLaidOut(drawer, DrawerOpenAction(this, drawer, 6))
    }

    /**
     * Runs at most once per 24 hours (86,400,000 ms), measured from the start time of the last
     * completed run.
     */
    suspend fun runDatabaseMaintenance() {
        UiIdle.await(this)

        val now = System.currentTimeMillis()
        val lastMaintenance = PreferenceUtils.getLong(this, "last_db_maintenance_time")

        // A clock set backwards gives a negative difference, which also skips the run.
        if (now - lastMaintenance < 86400000L) return

        // The extra wait is 20 s on tablets and 8 s otherwise, after the UI is idle.
        val delayMillis = if (DeviceInfo.isTablet(this)) {
            20000L
        } else {
            8000L
        }
        delay(delayMillis)

        val maintenanceViewModel = viewModel
        // Runs in the view model's scope, so the work is not cancelled by activity teardown, and
        // join makes the steps run in order.
        maintenanceViewModel.viewModelScope
            .launch(Dispatchers.IO, block = ViewModelMaintenanceTask(maintenanceViewModel, null, 0))
            .join()
        val cleanupViewModel = viewModel
        cleanupViewModel.viewModelScope
            .launch(Dispatchers.IO) { WorkManager.getInstance(this@MainActivity).enqueue(OneTimeWorkRequest.from(AutoClearTrashWorker::class.java)) }
            .join()
        // Written only after both steps finish; cancelling this coroutine earlier leaves the old
        // time, so the next call tries again.
        PreferenceUtils.putValue(this, "last_db_maintenance_time", now, "default", 0)
    }

    /**
     * No dialog is built for an ending activity; the shown dialog is kept in updateDialog so other
     * prompts wait for it.
     */
    fun showAppUpdateDialog(availableVersionCode: Int) {
        if (isFinishing || isDestroyed) return

        AnalyticsLogger.logEvent(
            "app_update_dialog_show",
            EventParam("available_version_code", availableVersionCode.toLong())
        )

        val builder = AlertDialog.Builder(this, ThemeManager.dialogTheme(this))
        builder.setTitle(R.string.app_update_available_title)
        builder.setMessage(R.string.app_update_available_message)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.app_update_now, UpdateNowListener(1, availableVersionCode, this))
        builder.setNegativeButton(R.string.app_update_later, UpdateLaterListener(availableVersionCode))
        builder.setOnCancelListener(UpdateCancelListener(availableVersionCode))

        val dialog = builder.create()
        dialog.setOnDismissListener(ActivityDialogDismissListener(this, dialog, 1))
        dialog.show()
        updateDialog = dialog
    }

    fun showRestoreClipDialog(
        clip: Clip,
        formattedDate: String,
        dateAdded: ClipSource,
        hideDeleteAction: Boolean,
        pinStatus: Int?
    ) {
        val themeResId = ThemeManager.dialogTheme(this)
        val baseMessage = getString(R.string.dialog_restore_clip_message)
        // Content over 30 words is cut: a 45-word clip shows its first 30 words joined by single
        // spaces plus "..."; shorter content is shown as stored, untrimmed, and empty content
        // splits to one word.
        val words = clip.content.trim().split(Regex("\\s+"))
        val truncatedContent = if (words.size > 30) {
            words.take(30).joinToString(" ") + "..."
        } else {
            clip.content
        }
        val fullMessage = SpannableStringBuilder(baseMessage)
        // The span covers only the quoted clip text appended after the base message.
        val start = fullMessage.length
        fullMessage.append("\n\n\"$truncatedContent\"")
        val end = fullMessage.length
        fullMessage.setSpan(
            ForegroundColorSpan(
                ResourcesHelper.color(this, ThemeManager.resolveAttr(R.attr.tertiaryTextColor, this, "MainActivity"))
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val builder = AlertDialog.Builder(this, themeResId)
        builder.setTitle(R.string.dialog_restore_clip_title)
        builder.setMessage(fullMessage)
        builder.setPositiveButton(
            R.string.confirm,
            RestoreClipListener(this, formattedDate, clip, pinStatus, dateAdded)
        )
        builder.setNeutralButton(R.string.action_delete, DeleteClipListener(this, clip, 1))
        // A null listener makes Cancel only dismiss the dialog.
        builder.setNegativeButton(R.string.cancel, null)

        val dialog = builder.create()
        dialog.setOnDismissListener(RestoreDismissListener(this, dialog, hideDeleteAction))
        dialog.show()
        restoreDialog = dialog
    }

    /**
     * Inserts the search page at pager position 1 the first time, then jumps to it without
     * animation.
     */
    fun showSearchPage() {
        if (!searchPageAttached) {
            searchPageAttached = true
            val adapter = binding.viewpager.adapter as MainPagerAdapter
            // The adapter keeps its own flag, copied from the activity in onCreate, so the insert
            // notification is sent once per adapter.
            if (!adapter.searchPageAttached) {
                adapter.searchPageAttached = true
                adapter.notifyItemRangeInserted(1, 1)
            }
        }
        binding.viewpager.setCurrentItem(1, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate; a saved state lacking the key is treated as having the
        // search page attached.
        searchPageAttached = if (savedInstanceState == null) {
            false
        } else if (savedInstanceState.containsKey("state_search_page_attached")) {
            savedInstanceState.getBoolean("state_search_page_attached")
        } else {
            true
        }
        super.onCreate(savedInstanceState)

        // Required views throw NullPointerException naming the missing id; optional views stay
        // null on layouts that lack them.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        val bottomNavigationView =
            ViewBindings.findChildViewById<BottomNavigationView>(root, R.id.bottomNavigationView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.bottomNavigationView)
                )
        val dividerNav = ViewBindings.findChildViewById<MaterialDivider>(root, R.id.divider_nav)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.divider_nav)
            )
        // The root must be a DrawerLayout, otherwise this cast throws ClassCastException.
        val drawerLayout = root as DrawerLayout
        val drawerContentView = ViewBindings.findChildViewById<View>(root, R.id.drawerContent)
        val drawerContent = if (drawerContentView != null) SubscriptionBinding.bind(drawerContentView) else null
        val drawerStub = ViewBindings.findChildViewById<ViewStub>(root, R.id.drawerStub)
        val mainContent = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.mainContent)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.mainContent)
            )
        val tabletContentPane = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.tabletContentPane)
        val tabletDrawerIconList = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.tabletDrawerIconList)
        val tabletDrawerIcons = ViewBindings.findChildViewById<ScrollView>(root, R.id.tabletDrawerIcons)
        val tabletDrawerLogo = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.tabletDrawerLogo)
        val tabletDrawerPane = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.tabletDrawerPane)
        val tabletDrawerToggle = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.tabletDrawerToggle)
        val viewpager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.viewpager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.viewpager)
            )
        binding = ActivityMainBinding(
            drawerLayout,
            bottomNavigationView,
            dividerNav,
            drawerLayout,
            drawerContent,
            drawerStub,
            mainContent,
            tabletContentPane,
            tabletDrawerIconList,
            tabletDrawerIcons,
            tabletDrawerLogo,
            tabletDrawerPane,
            tabletDrawerToggle,
            viewpager
        )

        // Both tablet panes present means the tablet layout, where a dedicated listener splits
        // insets between the two panes.
        if (tabletDrawerPane != null && tabletContentPane != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                mainContent,
                PaneInsetsListener(tabletDrawerPane, tabletContentPane, 20)
            )
        } else {
            // androidx.core 1.13.1 has no installCompatInsetsDispatch (it came in 1.16.0); from API 30 the
            // platform dispatches insets that way itself, so only API 26-29 differ.
            // ViewGroupCompat.installCompatInsetsDispatch(drawerLayout)
            InsetsHelper.applyInsets(binding.mainContent, true)
        }
        setContentView(binding.root)

        val isTablet = resources.getBoolean(R.bool.use_tablet_layout)
        binding.bottomNavigationView.visibility = if (!isTablet) View.VISIBLE else View.GONE
        binding.dividerNav.visibility = if (!isTablet) View.VISIBLE else View.GONE
        // Swiping is off, so pages change only through navigation or code.
        binding.viewpager.isUserInputEnabled = false

        val adapter = MainPagerAdapter(this)
        adapter.searchPageAttached = searchPageAttached
        binding.viewpager.adapter = adapter
        binding.viewpager.registerOnPageChangeCallback(MainPageChangeCallback(isTablet, this))

        if (!isTablet) {
            val onItemSelected: (MenuItem) -> Boolean = MainActivityHandlers(this, 0)
            binding.bottomNavigationView.setOnItemSelectedListener(onItemSelected)
            // Setting the selected item runs the listener, so the home page is selected through
            // the same path as a tap.
            binding.bottomNavigationView.selectedItemId = R.id.nav_home
        }

        if (ThemeManager.currentTheme(this) == AppTheme.HALLOWEEN) {
            // The first matching state wins, so the empty catch-all state must stay last or it
            // would override the checked color.
            val navStates = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            )
            val navColors = intArrayOf(
                getColor(R.color.halloween_orange),
                getColor(R.color.halloween_ink_soft)
            )
            val navColorList = ColorStateList(navStates, navColors)
            binding.bottomNavigationView.itemIconTintList = navColorList
            binding.bottomNavigationView.itemTextColor = navColorList
        }

        onBackPressedDispatcher.addCallback(this, onBackPressed = MainActivityHandlers(this, 1))

        // On tablets the drawer content sits in the side pane, so its header and close button are
        // hidden and its expanded state is read from the preference, defaulting to expanded.
        if (resources.getBoolean(R.bool.use_tablet_layout)) {
            initSidebar()
            val pane = binding.tabletDrawerPane
            if (pane != null) {
                val drawerBinding = binding.drawerContent
                if (drawerBinding != null) {
                    val toggle = binding.tabletDrawerToggle
                    if (toggle != null) {
                        val contrastEnforced =
                            Build.VERSION.SDK_INT >= 29 && window.isNavigationBarContrastEnforced
                        drawerBinding.drawerHeader.visibility = View.GONE
                        drawerBinding.drawerCloseButton.visibility = View.GONE
                        applyTabletDrawerState(
                            pane,
                            this,
                            contrastEnforced,
                            drawerBinding,
                            toggle,
                            PreferenceUtils.getBoolean(this, "tablet_drawer_expanded", true, 0)
                        )
                        toggle.setOnClickListener(
                            TabletDrawerToggleListener(drawerBinding, this, pane, contrastEnforced, toggle)
                        )
                    }
                }
            }
        }

        syncTrialState()
        lifecycleScope.launch(activityContext, block = MainActivityTasks(this, null, 7))
        lifecycleScope.launch(activityContext, block = MainActivityTasks(this, null, 9))
        supportFragmentManager.setFragmentResultListener(
            "trial_dialog_dismissed",
            this,
            FragmentResultHandler(this, 29)
        )
        // Non-recursive: only fragments of the activity's own manager are reported, not their
        // children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(MainFragmentLifecycleCallbacks(this), false)

        val launchObserver = launchObserverLazy.value as LaunchObserver
        // Launched on lifecycleScope's default context rather than the shared activity context.
        lifecycleScope.launch(block = LaunchObserverTask(this, launchObserver, null, 10))

        if (launchedUpdate) {
            return
        }
        launchedUpdate = true

        lifecycleScope.launch(activityContext, block = DeferredStartupTask(this, null, 2))
    }

    override fun onDestroy() {
        val promo = promoController
        // Promo state is fully reset so that no pending check or presentation outlives the
        // activity.
        promo.checkJob?.cancel()
        promo.checkJob = null
        promo.presentJob?.cancel()
        promo.presentJob = null
        promo.checkStarted = false
        promo.presentPending = false

        val dialogHost = promo.dialogHost
        dialogHost.dialog?.let { dialog ->
            dialogHost.dialog = null
            // The listener is removed first so that dismissing during teardown does not run the
            // promo's dismiss callback; the other dialogs below keep their listeners.
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }

        val discovery = halloweenDiscovery
        discovery.dialog?.dismiss()
        discovery.dialog = null
        updateDialog?.dismiss()
        updateDialog = null
        einkDialog?.dismiss()
        einkDialog = null
        restoreDialog?.dismiss()
        restoreDialog = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is handled in a coroutine tied to this activity's lifecycle.
        lifecycleScope.launch(block = NewIntentTask(this, intent, null, 17))
    }

    override fun onResume() {
        super.onResume()
        val appContext = applicationContext
        // Runs on AppScope with the application context, so it is not cancelled when this activity
        // is destroyed.
        AppScope.launch(block = AppContextTask(appContext, null, 6))
        syncTrialState()

        // The update prompt starts only when no theme, promo or restore dialog is up and no
        // earlier prompt job is active.
        if (ready &&
            einkDialog?.isShowing != true &&
            !halloweenDiscovery.isShowing() &&
            !promoController.isBusy() &&
            restoreDialog?.isShowing != true &&
            promptJob?.isActive != true
        ) {
            promptJob = lifecycleScope.launch(activityContext, block = UpdatePromptTask(this, null, 1))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state_search_page_attached", searchPageAttached)
    }

    override fun onStart() {
        super.onStart()
        focusFlag.pending = true
        // With startCount 0 and auto_create off, nothing is pending; with auto_create on (the
        // default) the next focus gain may create a clip.
        autoCreatePending = startCount > 0 || PreferenceUtils.getBoolean(this, "auto_create", true, 0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val wasPending = autoCreatePending
        val autoCreateEnabled = PreferenceUtils.getBoolean(this, "auto_create", true, 0)
        val flag = focusFlag
        // The first focus gain after a start consumes the pending flag.
        val shouldAutoCreate = if (hasFocus && flag.pending) {
            flag.pending = false
            autoCreateEnabled
        } else {
            false
        }
        val count = startCount
        // Example: auto_create on, first start, focus gained: the flag is consumed, stillPending
        // is false, then the branch below sets startCount to 1 and autoCreatePending back to true
        // before launching creation.
        val stillPending = count > 0 || flag.pending && autoCreateEnabled
        autoCreatePending = stillPending
        if (shouldAutoCreate) {
            startCount = count + 1
            autoCreatePending = true
            lifecycleScope.launch(activityContext, block = MainActivityTasks(this, null, 11))
            return
        }

        // Discovery prompts are offered when auto-creation stops being pending without a creation
        // launching, and only while resumed.
        if (wasPending &&
            !stillPending &&
            lifecycle.currentState >= Lifecycle.State.RESUMED
        ) {
            maybeShowDiscoveryDialogs()
        }
    }

    /**
     * Shares its dialog checks with the watch-ad gate and additionally fails while the paywall is
     * open.
     */
    fun canShowPromo(): Boolean =
        !isOnboardingActive() &&
            ready &&
            !autoCreatePending &&
            promptJob?.isActive != true &&
            !AppForeground.paywallOpen.get() &&
            updateDialog?.isShowing != true &&
            restoreDialog?.isShowing != true &&
            einkDialog?.isShowing != true &&
            !halloweenDiscovery.isShowing() &&
            !isTrialDialogShowing() &&
            !isAnyDialogShowing()

    companion object {
        /** Read by ClickDispatcher's E-ink case before it starts (a class marker; nothing writes it). */
        @JvmField
        var classMarker = 0

        @JvmStatic
        fun applyTabletDrawerState(
            layout: LinearLayoutCompat,
            activity: MainActivity,
            navigationBarContrastEnforced: Boolean,
            drawerBinding: SubscriptionBinding,
            toggle: AppCompatImageButton,
            expanded: Boolean
        ) {
            layout.setBackgroundColor(
                ResourcesHelper.colorFromAttr(
                    layout,
                    if (expanded) R.attr.drawerBackground else R.attr.drawerCardBackground
                )
            )

            // Contrast enforcement is applied only while expanded and only if the window enforced
            // it at creation.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.window.isNavigationBarContrastEnforced = expanded && navigationBarContrastEnforced
            }

            drawerBinding.root.visibility = if (expanded) View.VISIBLE else View.GONE
            activity.binding.tabletDrawerIcons?.visibility = if (!expanded) View.VISIBLE else View.GONE
            activity.binding.tabletDrawerLogo?.visibility = if (!expanded) View.GONE else View.VISIBLE

            // The tooltip mirrors the content description, which names the action the next tap
            // performs.
            toggle.contentDescription = activity.getString(
                if (expanded) R.string.action_collapse_sidebar else R.string.action_expand_sidebar
            )
            Tooltips.setText(toggle, toggle.contentDescription)
        }

        @JvmStatic
        fun isFreeTrialEligible(): Boolean {
            val flagOn = RemoteConfigHelper.get().getBoolean("free_trial_on_v2")
            val subscriptionReady = SubscriptionManager.subscriptionReady.value
            val subscribed = SubscriptionManager.isSubscribed()
            val inTrial = TrialManager.isTrialActive()
            return flagOn && subscriptionReady && !subscribed && !inTrial
        }
    }
}
