/*
 * Handles clicks on navigation drawer items by branching on the clicked view's id. The branches
 * open screens, show dialogs, start the biometric prompt, start purchase flows or launch a scan
 * coroutine. Most branches log an analytics event, and navigation branches then close the drawer
 * through Owner.closeDrawer using the stored scope, lifecycle and drawer. The host supplies the
 * context, launchers, fragment manager and current theme. The static Owner.prompt and
 * Owner.promptInfo must be assigned before the safe-box item is clicked. Ids matching no branch do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.biometric.BiometricAuthFragment;
import androidx.biometric.BiometricAuthFragment.PromptRunnable;
import androidx.biometric.BiometricAuthFragment.PromptViewModel;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.ui.activity.TagListActivity;
import com.ralrofen.ship.clipboard.ui.activity.TrashActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerClickListener implements View.OnClickListener {
   public final Owner host;
   public final CoroutineScope scope;
   public final Lifecycle handler;
   public final DrawerLayout drawerLayout;
   public final ClipViewModel dispatcher;

   public DrawerClickListener(Owner host, CoroutineScope scope, Lifecycle handler, DrawerLayout drawerLayout, ClipViewModel dispatcher) {
      this.host = host;
      this.scope = scope;
      this.handler = handler;
      this.drawerLayout = drawerLayout;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onClick(View view) {
      // The context is later cast to BaseActivity or FragmentActivity, so it must be such an
      // activity or those branches throw ClassCastException.
      Context context = this.host.context;
      int id = view.getId();
      CoroutineScope scope = this.scope;
      Lifecycle handler = this.handler;
      DrawerLayout drawer = this.drawerLayout;
      if (id == R.id.drawerSetting) {
         ((BaseActivity) context).startActivity(new Intent(context, SettingsActivity.class));
         AnalyticsLogger.logEvent("setting_click", new EventParam("source", "drawer"));
         Owner.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.drawerSafeBox) {
         AnalyticsLogger.logEvent("safe_box_click");
         // Lateinit checks: reading the prompt or its info before assignment throws
         // UninitializedPropertyAccessException; the helper always throws, so throw null is never
         // reached.
         AuthPrompt prompt = Owner.prompt;
         if (prompt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
            throw null;
         }

         BiometricPrompt.PromptInfo promptInfo = Owner.promptInfo;
         if (promptInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
            throw null;
         }

         // Authentication is abandoned with a log message if the client fragment manager is
         // missing or its state is already saved, because fragment transactions are not allowed
         // after onSaveInstanceState.
         FragmentManager clientManager = prompt.fragmentManager;
         if (clientManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
         }

         if (clientManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
         }

         FragmentManager fragmentManager = prompt.fragmentManager;
         // The headless auth fragment is reused by tag, or added and committed with pending
         // transactions executed at once, so it is attached and has an activity before the checks
         // below.
         BiometricAuthFragment fragment = (BiometricAuthFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
         if (fragment == null) {
            fragment = new BiometricAuthFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(0, fragment, "androidx.biometric.BiometricFragment");
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
         }

         FragmentActivity activity = fragment.getActivity();
         if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
         }

         // Crypto is cleared, so this prompt authenticates without a crypto object; the negative
         // text becomes the device-credential string only when device credential is allowed,
         // otherwise null.
         PromptViewModel viewModel = fragment.viewModel;
         viewModel.promptInfo = promptInfo;
         viewModel.crypto = null;
         boolean credentialAllowed = fragment.isDeviceCredentialAllowed();
         PromptViewModel currentViewModel = fragment.viewModel;
         if (credentialAllowed) {
            currentViewModel.negativeText = fragment.getString(R.string.confirm_device_credential_password);
         } else {
            currentViewModel.negativeText = null;
         }

         // When device credential is allowed but canAuthenticate(255) returns anything other than
         // 0, biometrics are skipped and the credential dialog is shown directly.
         if (fragment.isDeviceCredentialAllowed() && BiometricManager.from(activity).canAuthenticate(255) != 0) {
            fragment.viewModel.isCredentialRequested = true;
            fragment.showAuthenticatorDialog();
            return;
         }

         // If an authentication is still running, a PromptRunnable retries after 600 ms instead of
         // starting a second one now.
         if (fragment.viewModel.isAuthenticating) {
            fragment.handler.postDelayed(new PromptRunnable(fragment), 600L);
            return;
         }

         fragment.authenticate();
      } else if (id == R.id.drawerRecyclerBin) {
         ((BaseActivity) context).startActivity(new Intent(context, TrashActivity.class));
         AnalyticsLogger.logEvent("recycle_bin_click");
         Owner.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.drawerUpgrade) {
         AnalyticsLogger.logEvent("upgrade_click", new EventParam("source", "drawer"));
         // The remote flag purchase_paywall picks the flow: when true, offerings are fetched from
         // the shared Purchases instance with a callback holding the paywall launcher; otherwise
         // the subscription fragment is shown.
         if (RemoteConfigHelper.get().getBoolean("purchase_paywall")) {
            CustomerInfo customerInfo = PurchaseState.customerInfo;
            PaywallActivityLauncher launcher = (PaywallActivityLauncher) this.host.paywallLauncher;
            ListenerConversionsCommonKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), new ErrorCallback(26),
                  new OfferingsCallback(launcher, 18));
         } else {
            new SubscriptionFragment().show((FragmentManager) this.host.fragmentManager, "SubscriptionFragment");
         }
      } else if (id == R.id.drawerLogin) {
         // Login launches with a ClickAction of action 0, and the event is logged after the
         // launch; unlike the navigation branches, this one leaves the drawer open.
         this.host.loginLauncher.launch(new ClickAction(this.host, 0));
         AnalyticsLogger.logEvent("sign_in");
      } else if (id == R.id.trial) {
         AnalyticsLogger.logEvent("trial_click");
         // The trial dialog receives the paywall host and a ClickAction with action 1 before it is
         // added under the tag TrialDialogFragment.
         ComposeDialogFragment dialog = new ComposeDialogFragment();
         FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
         PaywallManager contentHost = (PaywallManager) this.host.dialogHost;
         ClickAction onResult = new ClickAction(this.host, 1);
         dialog.contentHost = contentHost;
         dialog.contentProvider = onResult;
         // The dialog is added through a transaction as DialogFragment.show adds it (show's own
         // dismissed and shown-by-me flags are private to the library).
         FragmentTransaction transaction = supportFragmentManager.beginTransaction();
         transaction.setReorderingAllowed(true);
         transaction.add(0, dialog, "TrialDialogFragment");
         transaction.commit();
      } else if (id == R.id.scan) {
         // Scan work runs as a coroutine in the stored scope, and the ScanTask receives the host,
         // scope, lifecycle, drawer and view model.
         Coroutines.launch(scope, null, null, new ScanTask(this.host, scope, handler, drawer, this.dispatcher, null), 3);
      } else if (id == R.id.rate) {
         RatingLauncher.launch(context);
         AnalyticsLogger.logEvent("rate", new EventParam("source", "drawer"));
         Owner.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.feedback) {
         FeedbackLauncher.launch(context, SignOutHelper.getCurrentUserId());
         AnalyticsLogger.logEvent("feedback", new EventParam("source", "drawer"));
         Owner.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.tags) {
         ((BaseActivity) context).startActivity(new Intent(context, TagListActivity.class));
         Owner.closeDrawer(scope, handler, drawer);
         AnalyticsLogger.logEvent("tags", new EventParam("source", "drawer"));
      } else if (id == R.id.dark_mode) {
         // Maps theme ordinals 0 to 4 to the radio item with the same index, e.g. ordinal 3
         // preselects item 3; any other ordinal goes to noWhenBranchMatched and returns without a
         // dialog.
         int ordinal = ((AppTheme) this.host.appTheme).ordinal();
         int checkedItem;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal != 4) {
                        UnreachableKt.noWhenBranchMatched();
                        return;
                     }

                     checkedItem = 4;
                  } else {
                     checkedItem = 3;
                  }
               } else {
                  checkedItem = 2;
               }
            } else {
               checkedItem = 1;
            }
         } else {
            checkedItem = 0;
         }

         // The dialog uses the app's dialog theme and lists app_theme_items; OptionClickListener
         // gets the preselected index and the host.
         int themeRes = ThemeManager.dialogTheme(context);
         AlertDialogBuilder builder = new AlertDialogBuilder(context, themeRes);
         String title = context.getString(R.string.setting_dark_mode);
         ((DialogParams) builder.params).title = title;
         builder.setSingleChoiceItems((CharSequence[]) context.getResources().getStringArray(R.array.app_theme_items), checkedItem,
               new OptionClickListener(checkedItem, 0, this.host));
         builder.show();
         AnalyticsLogger.logEvent("dark_mode_click");
      }
   }
}
