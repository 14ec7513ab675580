package unnamed;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.Settings;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.RecentClipsTileService;

/**
 * Holds onboarding permission state for the host sheet and starts the system flows that change it.
 */
public final class RecentClipsTileHelper {
   public final OnboardingSheetFragment host;
   public final StateCell uiStateFlow;
   public final ReadOnlyState uiState;
   public final ResultLauncher notificationLauncher;
   public final ResultLauncher overlayLauncher;
   public final ResultLauncher autoPasteLauncher;
   public final ResultLauncher settingsLauncher;

   public RecentClipsTileHelper(OnboardingSheetFragment host) {
      this.host = host;
      this.uiStateFlow = StateCells.createState(new OnboardingUiState(false, false, false, false, false, 63));
      this.uiState = StateFlowReader.asReadOnly(this.uiStateFlow);
      // Activity result launchers must be registered before the host fragment is started, so all
      // four are created here. Each callback's tag tells which launcher reported.
      this.notificationLauncher = (ResultLauncher)host.registerForActivityResult(new ResultContract((byte)3), new LauncherCallback(this, (byte)0));
      this.overlayLauncher = (ResultLauncher)host.registerForActivityResult(new ResultContract((byte)3), new LauncherCallback(this, (byte)1));
      this.autoPasteLauncher = (ResultLauncher)host.registerForActivityResult(new ResultContract((byte)3), new LauncherCallback(this, (byte)2));
      this.settingsLauncher = (ResultLauncher)host.registerForActivityResult(new ResultContract((byte)2), new LauncherCallback(this, (byte)3));
   }

   /**
    * Fallback that asks the user to add the tile by its label, used when the system prompt is
    * unavailable.
    */
   public static void showAddTileManualDialog(Context context) {
      Object[] formatArgs = new Object[1];
      formatArgs[0] = context.getString(R.string.quick_settings_recent_clips);
      DialogBuilder builder = new DialogBuilder(context, ThemeHelper.getDialogTheme(context));
      builder.setTitle(R.string.onboarding_tile_title);
      String message = context.getString(R.string.setting_auto_paste_add_tile_manually, formatArgs);
      ((DialogParams)builder.params).message = message;
      builder.setPositiveButton(android.R.string.ok, null);
      builder.show();
   }

   public final void refreshState() {
      Context context = this.host.getContext();
      // A detached host has no context, and the state then stays as it was.
      if (context != null) {
         boolean accessibilityEnabled = ServiceChecker.isAccessibilityEnabled(context);
         boolean notificationsShown = false;
         boolean notificationsAllowed;
         // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions count as
         // granted. Any non-zero check result means denied.
         if (Build.VERSION.SDK_INT >= 33 && Permissions.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationsAllowed = false;
         } else {
            notificationsAllowed = true;
         }

         // Reading a static field of AppSettings makes sure the class is initialized.
         int settingsMode = AppSettings.mode;
         boolean showNotification = AppSettings.getBooleanFromDefault(context, "show_notification", false, 8);
         boolean autoPasteFromPopup = AppSettings.getBooleanFromDefault(context, "auto_paste_from_popup", false, 8);
         if (showNotification && notificationsAllowed) {
            notificationsShown = true;
         }

         // Auto-paste counts as on only when both the setting and the accessibility service are
         // on.
         boolean autoPasteEnabled = autoPasteFromPopup && accessibilityEnabled;

         OnboardingUiState state = new OnboardingUiState(accessibilityEnabled, AppSettings.getBooleanFromDefault(context, "recent_clips_tile_added", false, 8), Settings.canDrawOverlays(context), notificationsShown, autoPasteEnabled, 32);
         StateCell stateFlow = this.uiStateFlow;
         stateFlow.updateState(null, state);
      }

   }

   public final void requestAddTile() {
      MainActivity activity = this.host.getHostActivity();
      if (activity != null) {
         Analytics.logEvent("onboarding_action_tile");
         // requestAddTileService exists only from API 33, so older versions and a missing
         // StatusBarManager get the manual dialog.
         if (Build.VERSION.SDK_INT < 33) {
            showAddTileManualDialog(activity);
         } else {
            StatusBarManager manager = StatusBarServices.asStatusBarManager(activity.getSystemService(StatusBarServices.statusBarServiceName()));
            if (manager == null) {
               showAddTileManualDialog(activity);
            } else {
               String label = activity.getString(R.string.quick_settings_recent_clips);
               manager.requestAddTileService(new ComponentName(activity, RecentClipsTileService.class), label, Icon.createWithResource(activity, R.drawable.ic_quick_settings_clips), activity.getMainExecutor(), new TileRequestCallback(activity, this, (byte)0));
            }
         }
      }

   }
}
