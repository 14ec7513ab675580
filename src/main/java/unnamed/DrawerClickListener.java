package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.ui.activity.TagListActivity;
import com.ralrofen.ship.clipboard.ui.activity.TrashActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;

/**
 * Routes drawer clicks by view id. Most branches log an analytics event and close the drawer, but
 * the safe box, upgrade, login, trial, scan and dark mode branches leave it open.
 */
public final class DrawerClickListener implements View.OnClickListener {
   public final ClipViewHolder host;
   public final CoroutineScope scope;
   public final ClipHandler handler;
   public final DrawerLayout drawerLayout;
   public final ClipViewModel dispatcher;

   public DrawerClickListener(ClipViewHolder host, CoroutineScope scope, ClipHandler handler, DrawerLayout drawerLayout, ClipViewModel dispatcher) {
      this.host = host;
      this.scope = scope;
      this.handler = handler;
      this.drawerLayout = drawerLayout;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onClick(View view) {
      // Several branches cast this context to BaseActivity or HostActivity, so the host context
      // must be such an activity or the click throws ClassCastException.
      Context context = this.host.context;
      int id = view.getId();
      CoroutineScope scope = this.scope;
      ClipHandler handler = this.handler;
      DrawerLayout drawer = this.drawerLayout;
      if (id == R.id.drawerSetting) {
         ((BaseActivity) context).startActivity(new Intent(context, SettingsActivity.class));
         AnalyticsEvents.logEvent("setting_click", new EventParam("source", "drawer"));
         ClipViewHolder.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.drawerSafeBox) {
         AnalyticsEvents.logEvent("safe_box_click");
         // The prompt and its info must both have been set up before this click. If either is
         // missing, fail is called, and if it returns, throw null still ends the click with a
         // NullPointerException.
         AuthPrompt prompt = FragmentScopes.prompt;
         if (prompt == null) {
            CoroutineBuilders.fail("biometricPrompt");
            throw null;
         }

         CloseStatusType promptInfo = FragmentScopes.promptInfo;
         if (promptInfo == null) {
            CoroutineBuilders.fail("promptInfo");
            throw null;
         }

         ClientFragmentManager clientManager = prompt.fragmentManager;
         // Authentication is skipped with a log when there is no fragment manager or its state is
         // already saved, because a fragment transaction cannot be committed after state saving.
         if (clientManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
         }

         if (clientManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
         }

         ClientFragmentManager fragmentManager = prompt.fragmentManager;
         // The fragment is looked up by tag so repeated clicks reuse one instance. A new one is
         // committed and executed at once so getActivity below sees it attached.
         BiometricAuthFragment fragment = (BiometricAuthFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
         if (fragment == null) {
            fragment = new BiometricAuthFragment();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
            transaction.addFragment(0, fragment, "androidx.biometric.BiometricFragment", 1);
            transaction.commitInternal(true, true);
            fragmentManager.executePendingActions(true);
            fragmentManager.runPostponedTransactions();
         }

         HostActivity activity = fragment.getActivity();
         if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
         }

         PromptViewModel viewModel = fragment.viewModel;
         // Prompt info is replaced on every click, and crypto is cleared so this runs as
         // authentication without a crypto object.
         viewModel.promptInfo = promptInfo;
         viewModel.crypto = null;
         boolean credentialAllowed = fragment.isDeviceCredentialAllowed();
         PromptViewModel currentViewModel = fragment.viewModel;
         if (credentialAllowed) {
            currentViewModel.negativeText = fragment.getString(R.string.confirm_device_credential_password);
         } else {
            currentViewModel.negativeText = null;
         }

         // When device credential is allowed but the check returns non-zero, the credential
         // request is marked and the authenticator dialog is shown instead of authenticating.
         if (fragment.isDeviceCredentialAllowed() && new BackendRequest(new CredentialChecker(activity, 0)).canAuthenticate(255) != 0) {
            fragment.viewModel.isCredentialRequested = true;
            fragment.showAuthenticatorDialog();
            return;
         }

         // If an authentication is still running, it retries after 600 ms instead of starting a
         // second one.
         if (fragment.viewModel.isAuthenticating) {
            fragment.handler.postDelayed(new PromptRunnable(fragment), 600L);
            return;
         }

         fragment.authenticate();
      } else if (id == R.id.drawerRecyclerBin) {
         ((BaseActivity) context).startActivity(new Intent(context, TrashActivity.class));
         AnalyticsEvents.logEvent("recycle_bin_click");
         ClipViewHolder.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.drawerUpgrade) {
         AnalyticsEvents.logEvent("upgrade_click", new EventParam("source", "drawer"));
         // This preference flag chooses between the paywall launcher and SubscriptionFragment.
         if (AppPreferences.getDefault().getBoolean("purchase_paywall")) {
            CustomerInfo customerInfo = CustomerInfoHolder.customerInfo;
            PaywallActivityLauncher launcher = (PaywallActivityLauncher) this.host.paywallLauncher;
            ListenerConversionsCommonKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), new ErrorCallback(26),
                  new LauncherCallback(launcher, 18));
         } else {
            new SubscriptionFragment().show((ClientFragmentManager) this.host.fragmentManager, "SubscriptionFragment");
         }
      } else if (id == R.id.drawerLogin) {
         ((LoginLauncher) this.host.loginLauncher).launch(new ClickAction(this.host, 0));
         AnalyticsEvents.logEvent("sign_in");
      } else if (id == R.id.trial) {
         AnalyticsEvents.logEvent("trial_click");
         ComposeDialogFragment dialog = new ComposeDialogFragment();
         ClientFragmentManager supportFragmentManager = ((HostActivity) context).getSupportFragmentManager();
         ContentHost contentHost = (ContentHost) this.host.dialogHost;
         ClickAction onResult = new ClickAction(this.host, 1);
         dialog.contentHost = contentHost;
         dialog.onResult = onResult;
         // These flags are set by hand because the dialog is added through a raw transaction
         // rather than being shown.
         dialog.dismissed = false;
         dialog.shownByMe = true;
         FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
         transaction.reorderingAllowed = true;
         transaction.addFragment(0, dialog, "TrialDialogFragment", 1);
         transaction.commit();
      } else if (id == R.id.scan) {
         // The scan runs as a coroutine and is given the scope, handler and drawer, so closing the
         // drawer is left to ScanTask.
         CoroutineBuilders.launch(scope, null, null, new ScanTask(this.host, scope, handler, drawer, this.dispatcher, null), 3);
      } else if (id == R.id.rate) {
         RatingHelper.openStore(context);
         AnalyticsEvents.logEvent("rate", new EventParam("source", "drawer"));
         ClipViewHolder.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.feedback) {
         CursorUtils.sendFeedback(context);
         AnalyticsEvents.logEvent("feedback", new EventParam("source", "drawer"));
         ClipViewHolder.closeDrawer(scope, handler, drawer);
      } else if (id == R.id.tags) {
         ((BaseActivity) context).startActivity(new Intent(context, TagListActivity.class));
         ClipViewHolder.closeDrawer(scope, handler, drawer);
         AnalyticsEvents.logEvent("tags", new EventParam("source", "drawer"));
      } else if (id == R.id.dark_mode) {
         // Theme ordinals 0 to 4 map one-to-one to the checked row. Any other ordinal goes to
         // unmatched and no dialog is shown, so a new theme needs a branch here and an entry in
         // app_theme_items.
         int ordinal = ((AppTheme) this.host.appTheme).ordinal();
         int checkedItem;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal != 4) {
                        WhenBranches.unmatched();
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

         int themeRes = ApiCompat.getDialogThemeRes(context);
         AlertDialogBuilder builder = new AlertDialogBuilder(context, themeRes);
         String title = context.getString(R.string.setting_dark_mode);
         ((AlertParams) builder.params).title = title;
         builder.setSingleChoiceItems((CharSequence[]) context.getResources().getStringArray(R.array.app_theme_items), checkedItem,
               new OptionClickListener(checkedItem, 0, this.host));
         builder.show();
         AnalyticsEvents.logEvent("dark_mode_click");
      }
   }
}
