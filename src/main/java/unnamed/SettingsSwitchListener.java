/*
 * Reacts to a settings switch being toggled, using the switchId fixed at construction to pick
 * which setting the toggle changes. Switches 0 (cloud sync) and 1 (auto backup) do nothing while
 * their SwitchRenderer's updating flag is set. Otherwise they pass through gates: pending account
 * deletion, paywall and sign-in for sync, and the paywall for backup. A failed gate sets the
 * switch back to off and returns without saving. Once the value is saved, they start or stop
 * background work. Every other switch saves its boolean under a fixed SharedPrefsHelper key, and a
 * few also log an analytics event.
 */
package unnamed;

import androidx.work.WorkManager;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.util.Set;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch: 0 is cloud sync, 1 is auto backup, 2 to 8 each map to one preference
     * key, and any other value, including a negative byte, falls to the default key
     * show_clip_title_on_create.
     */
    public final byte switchId;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity1, byte switchId1) {
        this.switchId = switchId1;
        this.activity = activity1;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        byte switchId = this.switchId;
        // The same placement is passed to both paywall launches, for cloud sync and for auto
        // backup.
        PaywallPlacement source = PaywallPlacement.FEATURE_GATE;
        SettingsActivity activity = this.activity;
        switch (switchId) {
            case 0:
                {
                    int index = SettingsActivity.defaultIndex;
                    SwitchRenderer renderer = activity.syncSwitchRenderer;
                    if (renderer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("syncSwitchRenderer");
                        throw null;
                    }
                    // While the renderer is updating, the whole toggle is ignored, so nothing is
                    // checked, logged or saved.
                    if (!renderer.updating) {
                        Logger logger = LoggerHolder.logger;
                        logger.d("CloudSync");
                        ClipSettings.isFlowInitialized();
                        SignOutHelper signOutHelper = PermissionChecker.Companion;
                        SignOutHelper.isSignedIn();
                        MultiWrapper.logDebug();
                        if (isChecked) {
                            AccountDeletionGuard guard = AccountDeletionGuard.INSTANCE;
                            // Sync cannot be turned on for an account that is pending deletion
                            if (Intrinsics.areEqual(AccountDeletionGuard.getPendingDeletionUid(), SignOutHelper.getCurrentUserId()) && SignOutHelper.getCurrentUserId() != null) {
                                // Returns before the click event is logged or the preference is
                                // written, so a pending-deletion account never gets
                                // sync_with_cloud set to true.
                                ActivitySettingsBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.syncSwitch.setChecked(false);
                                return;
                            }
                        }
                        // Logged for both on and off toggles, but only after the pending-deletion
                        // check has passed.
                        AnalyticsLogger.logEvent("sync_to_cloud_click");
                        if (isChecked) {
                            // Enabling sync needs ClipSettings.isFlowInitialized(). Without it,
                            // the paywall opens with placement settings_cloud_sync and the switch
                            // is reset with nothing saved.
                            if (!ClipSettings.isFlowInitialized()) {
                                PaywallLauncher.launchPaywall(activity, "settings_cloud_sync", source, null, 12);
                                ActivitySettingsBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.syncSwitch.setChecked(false);
                                return;
                            }
                            // A signed-out user gets a dialog whose login button is wired to a
                            // SignInHandler for this activity. The switch is reset right after the
                            // dialog is shown, so sync stays off here whatever the user picks.
                            if (!SignOutHelper.isSignedIn()) {
                                SignInHandler signInHandler = new SignInHandler(activity, (byte) 3);
                                int dialogStyle = ThemeManager.dialogTheme(activity);
                                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity, dialogStyle);
                                dialogBuilder.setTitle(R.string.dialog_title_sign_in);
                                dialogBuilder.setMessage(R.string.dialog_message_sign_in_before_sync);
                                dialogBuilder.setPositiveButton(R.string.action_login, new PositiveClickListener(activity, signInHandler, (byte) 2));
                                dialogBuilder.setNegativeButton(R.string.cancel, new NegativeClickListener((byte) 2));
                                dialogBuilder.show();
                                ActivitySettingsBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.syncSwitch.setChecked(false);
                                return;
                            }
                        }
                        int zero = SharedPrefsHelper.ZERO;
                        // The preference is written before any sync work starts or stops.
                        // Disabling is never gated, so turning the switch off always saves false
                        // and stops sync.
                        SharedPrefsHelper.putValue(activity, "sync_with_cloud", isChecked, 24);
                        CloudSyncManager syncManager = CloudSyncManager.INSTANCE;
                        if (isChecked) {
                            AnalyticsLogger.logEvent("sync_to_cloud_on");
                            logger.d("CloudSync");
                            MultiWrapper.logDebug();
                            DatabaseHook databaseFactory = AppDatabase.defaultHelperFactory;
                            // Both DAOs come from the same database helper. Image sync gets the
                            // clip DAO, while startSync and startObserving both get the tag DAO,
                            // and all three run on Dispatchers.getIO().
                            ClipRepository clipDao = databaseFactory.getDatabase(activity).clipDao();
                            ClipDataSource tagDao = databaseFactory.getDatabase(activity).tagDao();
                            // This is the same CloudSyncManager.INSTANCE as syncManager, so image
                            // sync and tag sync share one manager.
                            CloudSyncManager imageSyncManager = CloudSyncManager.INSTANCE;
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            imageSyncManager.startImageSync(clipDao, dispatcher);
                            syncManager.startSync(tagDao, dispatcher);
                            syncManager.startObserving(tagDao, dispatcher);
                        } else {
                            logger.d("CloudSync");
                            MultiWrapper.logDebug();
                            // Image sync and tag sync are stopped in the reverse order of how they
                            // were started.
                            syncManager.stopImageSync();
                            syncManager.stopSync();
                        }
                    }
                    return;
                }
            case 1:
                {
                    int index = SettingsActivity.defaultIndex;
                    SwitchRenderer renderer = activity.autoBackupSwitchRenderer;
                    if (renderer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("autoBackupSwitchRenderer");
                        throw null;
                    }
                    if (!renderer.updating) {
                        // Enabling backup requires ClipSettings.isFloatingWindowEnabled().
                        // Otherwise the paywall opens with placement settings_auto_backup and the
                        // switch is reset without saving. Turning backup off is never gated.
                        if (isChecked && !ClipSettings.isFloatingWindowEnabled()) {
                            PaywallLauncher.launchPaywall(activity, "settings_auto_backup", source, null, 12);
                            ActivitySettingsBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.autoBackupSwitch.setChecked(false);
                        } else {
                            int zero = SharedPrefsHelper.ZERO;
                            SharedPrefsHelper.putValue(activity, "auto_backup_enabled", isChecked, 24);
                            // Called with the saved value, so the dependent backup controls follow
                            // the switch in both directions.
                            activity.setAutoBackupControlsEnabled(isChecked);
                            if (isChecked) {
                                AnalyticsLogger.logEvent("auto_backup_on");
                                BackupType exportDefaults = BackupType.EXPORT;
                                // If no export location has been chosen yet, the activity's data
                                // model starts the EXPORT flow. Scheduling still runs afterwards
                                // in either case.
                                if (BackupUtils.getBackupExportUri(activity) == null) {
                                    activity.dataModel.start(BackupType.EXPORT, true);
                                }
                                AutoBackupScheduler.schedule(activity);
                            } else {
                                Set workNames = AutoBackupScheduler.workNames;
                                // Turning backup off cancels the unique work named
                                // auto_backup_work through WorkManager for this activity's
                                // context.
                                WorkManager.getInstance(activity).cancelUniqueWork("auto_backup_work");
                                Logger logger = LoggerHolder.logger;
                                Object[] args = new Object[0];
                                MultiWrapper.logDebug(args);
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    int index = SettingsActivity.defaultIndex;
                    int zero = SharedPrefsHelper.ZERO;
                    // Switches 2, 3, 8 and the default branch only store their boolean, with no
                    // analytics or other side effects.
                    SharedPrefsHelper.putValue(activity, "confirm_delete_on_detail", isChecked, 24);
                    return;
                }
            case 3:
                {
                    int index = SettingsActivity.defaultIndex;
                    int zero = SharedPrefsHelper.ZERO;
                    SharedPrefsHelper.putValue(activity, "show_more_in_list", isChecked, 24);
                    return;
                }
            case 4:
                {
                    int index = SettingsActivity.defaultIndex;
                    if (isChecked) {
                        // Analytics fires only when the switch turns on, and it is logged before
                        // the value is saved.
                        AnalyticsLogger.logEvent("auto_create_clip_on");
                    }
                    int zero = SharedPrefsHelper.ZERO;
                    SharedPrefsHelper.putValue(activity, "auto_create", isChecked, 24);
                    return;
                }
            case 5:
                {
                    int index = SettingsActivity.defaultIndex;
                    // Like switch 4, the event is logged only for an on toggle, and it comes
                    // before the save.
                    if (isChecked) {
                        AnalyticsLogger.logEvent("auto_save_on");
                    }
                    int zero = SharedPrefsHelper.ZERO;
                    SharedPrefsHelper.putValue(activity, "auto_save", isChecked, 24);
                    return;
                }
            case 6:
                {
                    int index = SettingsActivity.defaultIndex;
                    int zero = SharedPrefsHelper.ZERO;
                    SharedPrefsHelper.putValue(activity, "auto_start_on_boot", isChecked, 24);
                    // Unlike switches 4 and 5, the on event is logged after the preference has
                    // been written.
                    if (isChecked) {
                        AnalyticsLogger.logEvent("auto_start_on_boot_on");
                    }
                    return;
                }
            case 7:
                {
                    int index = SettingsActivity.defaultIndex;
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    // Logs a debug line with no arguments on every toggle before saving.
                    MultiWrapper.logDebug(args);
                    int zero = SharedPrefsHelper.ZERO;
                    SharedPrefsHelper.putValue(activity, "update_time_after_copy", isChecked, 24);
                    return;
                }
            case 8:
                {
                    int index = SettingsActivity.defaultIndex;
                    int zero = SharedPrefsHelper.ZERO;
                    SharedPrefsHelper.putValue(activity, "show_word_count", isChecked, 24);
                    return;
                }
            // Also reached by any switchId above 8, so an unexpected id overwrites
            // show_clip_title_on_create.
            default:
                {
                    int index = SettingsActivity.defaultIndex;
                    int zero = SharedPrefsHelper.ZERO;
                    SharedPrefsHelper.putValue(activity, "show_clip_title_on_create", isChecked, 24);
                    return;
                }
        }
    }
}
