/*
 * Runs suspend routines that keep a ClipFlowFragment in step with settings, billing and its view.
 * Each method reads and writes the fragment's fields directly, so it should run in a coroutine
 * while the fragment exists. Some check the view or binding first and skip work when they are
 * null. The collectors in observeNotificationSettings and observeFolders suspend for as long as
 * their flow keeps running.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class PageRefreshCoroutine(
    private val fragment: ClipFlowFragment
) {
    /**
     * Only true clears the held native ads and rebuilds the options menu. False does nothing.
     */
    suspend fun onProChanged(isPro: Boolean) {
        if (isPro) {
            (fragment.`nativeAdsState$delegate`.value as NativeAdsHolder).ads.clear()
            fragment.activity?.invalidateOptionsMenu()
        }
    }

    suspend fun observeNotificationSettings() {
        ClipSettings.showNotificationFlow.collect { isPro ->
            onProChanged(isPro as Boolean)
        }
    }

    suspend fun refreshProStatus() {
        val cachedPro = ClipSettings.showFloatingWindowFlow.value as Boolean
        val remotePro = if (cachedPro) true else {
            // A cached true skips billing; otherwise it waits (two seconds at most) for billing's
            // first answer, and only a subscribed one counts as pro.
            withTimeoutOrNull(2_000L) {
                SubscriptionManager.subscriptionReady.first { it }.takeIf { SubscriptionManager.isSubscribed() }
            } != null
        }
        // Returns after the billing wait if the binding is gone, so nothing below touches a
        // destroyed view.
        if (fragment.binding == null) return
        fragment.proSubscribed = false
        // ComposeDispatch is only switched on here, when neither the cache nor billing reported
        // pro.
        if (!remotePro) {
            ComposeDispatch.enabled = true
        }
        fragment.activity?.invalidateOptionsMenu()
    }

    suspend fun refreshView() {
        // Suspends until the view's next frame, if a view exists, before marking it ready.
        fragment.view?.let { it.awaitFrame() }
        fragment.viewReady = true
        if (!fragment.reordering) {
            fragment.pendingClips?.let {
                fragment.submitClips(it)
                fragment.refreshIfPending()
            }
        }
        // Pending clips are dropped even when reordering kept them from being submitted.
        fragment.pendingClips = null
        fragment.refreshBanners()
        fragment.scrollIndex?.let { fragment.updateProBanner(it) }
        fragment.scrollIndex = null
        if (!ClipSettings.isFlowInitialized()
            && RemoteConfigHelper.get().getBoolean("show_ad_in_flow")
        ) {
            fragment.context?.let { ctx ->
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.loadFlowAd(ctx)
                }
            }
        }
    }

    suspend fun observeFolders() {
        (fragment.`viewModel$delegate`.value as ClipFlowViewModel).foldersFlow.value.collect { folders ->
            fragment.showFolders(folders)
        }
    }

    suspend fun refreshListAfterDelay() {
        delay(1.seconds)

        val messages = fragment.settings.messages.value as List<Clip>
        if (!fragment.reordering) {
            fragment.submitClips(messages)
        }
    }

    suspend fun refreshWhenBound() {
        fragment.view?.let { it.awaitFrame() }
        if (fragment.binding != null) {
            // Folder collection gets its own lifecycle coroutine because observeFolders keeps
            // suspending while it collects.
            fragment.lifecycleScope.launch {

                observeFolders()
            }

        }
    }

    suspend fun clearRecycleBin() {
        val s = fragment.settings
        // A null or non-List value returns with no changes.
        val messages = s.messages.value as? List<Clip> ?: return
        // Each clip gets state 1 and a drop time of now, then all are written back in one
        // updateAndNotify call.
        messages.forEach {
            it.setState(1)
            it.setDropRecycleBinTime(System.currentTimeMillis())
        }
        s.clipRepository.updateAndNotify(*messages.toTypedArray())
    }
}
