/*
 * Tracks which onboarding steps are done for an onboarding sheet and asks the system to add the
 * recent-clips Quick Settings tile. refreshState reads the accessibility state, notification
 * permission, overlay permission and stored preferences from the host's context. It publishes them
 * as one OnboardingUiState on a flow that others observe read-only through uiState. The four
 * activity-result launchers are registered in the constructor, so the helper must be built before
 * the host fragment is started, as the activity-result API requires.
 */
package unnamed;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.RecentClipsTileService;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecentClipsTileHelper {
   public final OnboardingSheetFragment host;
   public final MutableStateFlow uiStateFlow;
   public final StateFlow uiState;
   public final ActivityResultLauncher notificationLauncher;
   public final ActivityResultLauncher overlayLauncher;
   public final ActivityResultLauncher autoPasteLauncher;
   public final ActivityResultLauncher settingsLauncher;

   public RecentClipsTileHelper(OnboardingSheetFragment host) {
      this.host = host;
      // Every flag starts false until refreshState first runs, so observers see no step completed
      // before then.
      this.uiStateFlow = StateFlowKt.MutableStateFlow(new OnboardingUiState(false, false, false, false, false));
      this.uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.uiStateFlow);
      // Codes 0 to 3 tell the shared LauncherCallback which launcher returned. Code 3 uses a
      // permission-request contract, while the other three start an activity for a result.
      this.notificationLauncher = host.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(this, (byte)0));
      this.overlayLauncher = host.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(this, (byte)1));
      this.autoPasteLauncher = host.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(this, (byte)2));
      this.settingsLauncher = host.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LauncherCallback(this, (byte)3));
   }

   /**
    * Fallback when the system tile request can't be used: shows a dialog whose message is
    * formatted with the tile's label, so the user can add the tile by hand.
    */
   public static void showAddTileManualDialog(Context context) {
      Object[] formatArgs = new Object[1];
      formatArgs[0] = context.getString(R.string.quick_settings_recent_clips);
      AlertDialogBuilder builder = new AlertDialogBuilder(context, ThemeManager.dialogTheme(context));
      ((DialogParams)builder.params).title = context.getString(R.string.onboarding_tile_title);
      String message = context.getString(R.string.setting_auto_paste_add_tile_manually, formatArgs);
      ((DialogParams)builder.params).message = message;
      builder.setPositiveButton(android.R.string.ok, null);
      builder.show();
   }

   public final void refreshState() {
      Context context = this.host.getContext();
      // Does nothing while the fragment has no context, for example when it is detached.
      if (context != null) {
         boolean accessibilityEnabled = AccessibilityChecker.isServiceEnabled(context);
         boolean notificationsShown = false;
         boolean notificationsAllowed;
         // Before API 33 notifications need no runtime permission, so they count as allowed; any
         // result other than 0 (PERMISSION_GRANTED) means denied.
         if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationsAllowed = false;
         } else {
            notificationsAllowed = true;
         }

         boolean showNotification = AppSettings.getBooleanFromDefault(context, "show_notification", false);
         boolean autoPasteFromPopup = AppSettings.getBooleanFromDefault(context, "auto_paste_from_popup", false);
         // The notification step counts as done only when both the stored setting and the OS
         // permission are on. For example, the setting is true but the permission is denied on API
         // 33, which gives false.
         if (showNotification && notificationsAllowed) {
            notificationsShown = true;
         }

         // Auto-paste likewise needs both its stored preference and the accessibility service to
         // be on.
         boolean autoPasteEnabled = autoPasteFromPopup && accessibilityEnabled;

         // Whether the tile was added comes only from a stored preference, while overlay
         // permission is asked of the system each time.
         OnboardingUiState state = new OnboardingUiState(accessibilityEnabled, AppSettings.getBooleanFromDefault(context, "recent_clips_tile_added", false), Settings.canDrawOverlays(context), notificationsShown, autoPasteEnabled);
         MutableStateFlow stateFlow = this.uiStateFlow;
         stateFlow.setValue(state);
      }

   }

   /**
    * Returns without logging or prompting when the fragment has no activity.
    */
   public final void requestAddTile() {
      android.app.Activity activity = this.host.getActivity();
      if (activity != null) {
         AnalyticsLogger.logEvent("onboarding_action_tile");
         // StatusBarManager.requestAddTileService exists only from API 33, so older devices, or a
         // device that returns no manager, get the manual-instructions dialog instead.
         if (Build.VERSION.SDK_INT < 33) {
            showAddTileManualDialog(activity);
         } else {
            StatusBarManager manager = activity.getSystemService(StatusBarManager.class);
            if (manager == null) {
               showAddTileManualDialog(activity);
            } else {
               String label = activity.getString(R.string.quick_settings_recent_clips);
               // The system's answer is delivered to TileRequestCallback on the activity's main
               // thread through its main executor.
               manager.requestAddTileService(new ComponentName(activity, RecentClipsTileService.class), label, Icon.createWithResource(activity, R.drawable.ic_quick_settings_clips), activity.getMainExecutor(), new TileRequestCallback(activity, this, (byte)0));
            }
         }
      }

   }
}
