/*
 * Keeps local settings in line with the user's RevenueCat entitlement. Loading the class registers
 * an instance as the shared Purchases listener, so each customer-info update reaches onReceived,
 * which stores the info and runs handleCustomerInfo. That method checks the "standard"
 * entitlement. When it is active, trial and paywall counters are cleared; when it is not, cloud
 * sync is turned off, and premium-only integrations and features are too unless a
 * keep-after-deletion flag is set. In both cases it then refreshes the subscription state and the
 * notification and floating-window flows.
 */
package unnamed;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.ralrofen.ship.clipboard.widget.WidgetProvider;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;

import java.util.Objects;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EntitlementSyncListener implements UpdatedCustomerInfoListener {
    /**
     * Most recent customer info, written on every update without locking.
     */
    public static CustomerInfo latestCustomerInfo;

    static {
        // Runs once when the class is initialized, so the shared Purchases instance must already
        // be available at that point.
        Purchases.Companion.getSharedInstance().setUpdatedCustomerInfoListener(new EntitlementSyncListener());
    }

    public static boolean handleCustomerInfo(CustomerInfo customerInfo) {
        Logging.Tree dispatcher = Logging.logger;
        Set<String> allPurchasedProductIds = customerInfo.getAllPurchasedProductIds();
        customerInfo.toString();
        Objects.toString(allPurchasedProductIds);
        Object[] objArr = new Object[0];
        dispatcher.getClass();
        MultiWrapper.logDebug(objArr);
        latestCustomerInfo = customerInfo;
        EntitlementInfo entitlementInfo = customerInfo.getEntitlements().get("standard");
        // A missing "standard" entitlement counts as inactive.
        boolean isActive = entitlementInfo != null ? entitlementInfo.isActive() : false;
        if (isActive) {
            // The keep-premium flag is removed only for a signed-in user with no account deletion
            // pending.
            if (SignOutHelper.isSignedIn()) {
                if (AccountDeletionGuard.getPendingDeletionUid() == null) {
                    SharedPrefsHelper.removeValue(12, AppContextHolder.context, "keep_premium_prefs_after_account_deletion");
                }
            }
            PaywallPrefs paywallPrefs = PaywallModule.prefs();
            paywallPrefs.getClass();
            // The dismiss-count reset is written while holding PaywallPrefs.lock.
            synchronized (PaywallPrefs.lock) {
                SharedPrefsHelper.putValue((Context) paywallPrefs.contextHolder.value, "auto_paywall_dismiss_count", 0, 24);
            }
            TrialManager.trialActive = false;
            SharedPrefsHelper.putValue(AppContextHolder.context, "trial_extra_got", Boolean.FALSE, 24);
            SharedPrefsHelper.putValue(AppContextHolder.context, "trial_start_time", 0L, 24);
        } else {
            SharedPrefsHelper.putValue(AppContextHolder.context, "sync_with_cloud", Boolean.FALSE, 24);
            ImageSyncManager.INSTANCE.stop();
            CloudSyncManager.INSTANCE.stopSync();
            Context context = AppContextHolder.context;
            boolean trialActive = TrialManager.isTrialActive();
            if (!SharedPrefsHelper.getBoolean(context, "keep_premium_prefs_after_account_deletion", false, 8)) {
                WebhookNotifier.INSTANCE.setEnabled(IntegrationType.SLACK, false);
                WebhookNotifier.INSTANCE.setEnabled(IntegrationType.DISCORD, false);
                // With an active trial, only cloud sync and the webhooks are turned off; backup,
                // floating window, notification action and widgets stay as they are.
                if (!trialActive) {
                    SharedPrefsHelper.putValue(context, "auto_backup_enabled", Boolean.FALSE, 24);
                    SharedPrefsHelper.putValue(context, "show_floating_window", Boolean.FALSE, 24);
                    SharedPrefsHelper.putValue(context, "notification_action", "OpenApp", 24);
                    // Widgets of all three sizes are redrawn so they reflect the downgrade.
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    WidgetUpdater.update(context, appWidgetManager, WidgetProvider.Widget4x3Provider.class);
                    WidgetUpdater.update(context, appWidgetManager, WidgetProvider.Widget4x2Provider.class);
                    WidgetUpdater.update(context, appWidgetManager, WidgetProvider.Widget2x2Provider.class);
                }
            }
        }
        SubscriptionManager.refresh();
        MutableStateFlow showNotificationState = ClipSettings.showNotificationState;
        Boolean activeValue = Boolean.valueOf(isActive);
        showNotificationState.getClass();
        // The notification flow follows the entitlement state, while the floating-window flow is
        // always set to true.
        showNotificationState.setValue(activeValue);
        MutableStateFlow showFloatingWindowState = ClipSettings.showFloatingWindowState;
        Boolean trueValue = Boolean.TRUE;
        showFloatingWindowState.getClass();
        showFloatingWindowState.setValue(trueValue);
        Context appContext = AppContextHolder.context;
        if (ClipSettings.shouldShowNotification()) {
            Object systemService = appContext.getSystemService("notification");
            StatusBarNotification[] activeNotifications = ((NotificationManager) systemService).getActiveNotifications();
            // enableNotifications is called at most once, and only if a notification with id 1001
            // is currently showing.
            for (StatusBarNotification statusBarNotification : activeNotifications) {
                if (statusBarNotification.getId() == 1001) {
                    ComposeDispatch.enableNotifications(appContext);
                    break;
                }
            }
        }
        return isActive;
    }

    public static String getAppUserId() {
        Object appUserId;
        try {
            appUserId = Purchases.Companion.getSharedInstance().getAppUserID();
        } catch (Throwable th) {
            appUserId = new Result.Failure(th);
        }
        // Any exception from the Purchases lookup yields null, as does a blank id.
        String userId = appUserId instanceof Result.Failure ? null : (String) appUserId;
        String result = null;
        if (userId != null) {
            if (StringsKt.isBlank(userId)) {
                userId = null;
            }
            if (userId != null) {
                result = "".concat(userId);
            }
        }
        return result;
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        latestCustomerInfo = customerInfo;
        // The boolean result is not used here.
        handleCustomerInfo(customerInfo);
    }
}
