/*
 * Builds a settings screen that is shown as a bottom sheet and keeps its controls in step with
 * stored preferences and permission state. onCreate inflates the layout and checks that each
 * required view exists. It then loads stored values into switches and summary labels and only
 * after that attaches listeners, so the initial load does not trigger them. Several helper objects
 * hold this activity and its views and own parts of the screen: ShortcutSettingsPresenter,
 * AutoPasteSetting, NotificationSetting and SwitchRenderer. The refresh and update methods re-read
 * stored values and write them into the bound views, so they can only run once onCreate has
 * assigned binding and, for refreshAutoBackup, the backup renderer. Flows from ClipSettings and
 * the data model are observed as LiveData under this activity's lifecycle. handleBackPress decides
 * whether a back press is ignored, hides the sheet or finishes the activity.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.ralrofen.ship.clipboard.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import android.app.Dialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ActivitySettingsBinding;
import unnamed.AppTheme;
import unnamed.FloatingWindowShowMode;
import unnamed.LanguagePrefs;
import unnamed.TypeDispatcher;
import unnamed.OcrLanguage;
import unnamed.PairMapper;
import unnamed.ScaleConfigReader;
import unnamed.SheetInsetsListener;
import unnamed.ShortcutSettingsPresenter;
import unnamed.SwipeAction;
import unnamed.UpgradeClickListener;
import unnamed.AutoPasteSetting;
import unnamed.BackPressCallbacks;
import unnamed.BaseActivity;
import unnamed.CheckedChangeAdapter;
import unnamed.ClickDispatcher2;
import unnamed.ClipSettings;
import unnamed.CollectionUtils;
import unnamed.CombinedFlow;
import unnamed.Coroutines;
import unnamed.DocumentResultCallback;
import unnamed.FlowLiveData;
import unnamed.FunctionReferenceInvoker;
import unnamed.LazyViewModel;
import unnamed.LiveDataHolder;
import unnamed.NotificationAction;
import unnamed.NotificationActionFactory;
import unnamed.NotificationHelper;
import unnamed.NotificationResultCallback;
import unnamed.NotificationSetting;
import unnamed.ObserverAdapter;
import unnamed.OperationState;
import unnamed.PermissionChecker;
import unnamed.PermissionUtils;
import unnamed.Preconditions4;
import unnamed.RoundOutlineProvider;
import unnamed.ScaleConfig;
import unnamed.ScrollRunnable;
import unnamed.SettingsBootstrap;
import unnamed.SettingsClickListener;
import unnamed.SafContract;
import unnamed.SettingsDataModel;
import unnamed.SettingsFactory;
import unnamed.SettingsObserverContinuation;
import unnamed.SettingsSwitchListener;
import unnamed.SettingsUpdateHandler;
import unnamed.SettingsViewModel;
import unnamed.SharedPrefsHelper;
import unnamed.ShortcutAction;
import unnamed.ShortcutSettingsClickListener;
import unnamed.ShortcutSettingsPresenter;
import unnamed.SheetCallback;
import unnamed.FloatingWindowUtils;
import unnamed.SignOutHelper;
import unnamed.SwitchRenderer;
import unnamed.ViewFinder;
import unnamed.ThemeManager;
import unnamed.TypedHolder;
import unnamed.WorkerRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen shown as a bottom sheet:
 * - CoordinatorLayout for backdrop + sheet
 * - BottomSheetBehavior for slide up/down animations
 * - Scrim for semi-transparent background overlay
 */
public final class SettingsActivity extends BaseActivity {

    public static final int defaultIndex;

    /**
     * Assigned in onCreate only after every required view has been found. Until then it is null,
     * and each access below checks it and throws UninitializedPropertyAccessException naming
     * "binding". The refresh and update methods therefore must not run before onCreate has set it.
     */
    public ActivitySettingsBinding binding;
    /**
     * Created with this activity during construction. onCreate turns its exportState and
     * importState flows into LiveData and observes them for the rest of the activity's life.
     */
    public final SettingsDataModel dataModel = new SettingsDataModel(this);
    /**
     * Formats the last export and import timestamps as month/day followed by 24-hour hour:minute.
     * The pattern is fixed and does not follow the clip_time_format preference shown in
     * activeTimeFormat. The locale is the default one at the moment this activity is constructed.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
    /**
     * Dismissed and cleared in onDestroy, so a dialog that is still open when the activity is torn
     * down is closed before its window goes away.
     */
    public Dialog dialog;
    /**
     * Assigned in onCreate after the sheet callback has been attached. handleBackPress checks it
     * for null, so a back press that arrives before assignment finishes the activity instead of
     * touching the sheet.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * Read together with the sheet state in handleBackPress. Only when this is true and the sheet
     * is not already hidden does a back press hide the sheet rather than finish the activity.
     */
    public boolean sheetShown = false;
    public final PermissionChecker permissionChecker = new PermissionChecker(this);
    /**
     * Stays null until near the end of onCreate. refreshAutoBackup throws
     * UninitializedPropertyAccessException if it is called before then.
     */
    public SwitchRenderer autoBackupSwitchRenderer;
    /**
     * Wraps the sync switch. onCreate has it render the stored sync_with_cloud value before the
     * switch's own listener is attached.
     */
    public SwitchRenderer syncSwitchRenderer;
    /**
     * May still be null when refreshAutoPasteStatus or onResume runs. Both check for null and skip
     * the auto-paste part rather than throwing.
     */
    public AutoPasteSetting autoPasteSetting;
    /**
     * Created in onCreate before NotificationSetting is assembled, because that object is given
     * this helper and onCreate throws if it is still null at that point.
     */
    public NotificationHelper notificationHelper;
    public SettingsFactory settingsFactory;

    /**
     * This launcher and the next one are registered from field initializers, during construction.
     * That meets the Activity Result API rule that registration happens before the activity is
     * started. They use the same SafContract tag and differ only in the tag of their
     * DocumentResultCallback, 0 here and 1 below.
     */
    public final ActivityResultLauncher openDocumentLauncher = registerForActivityResult(
            new SafContract((byte) 3),
            new DocumentResultCallback(this, (byte) 0)
    );

    public final ActivityResultLauncher createDocumentLauncher = registerForActivityResult(
            new SafContract((byte) 3),
            new DocumentResultCallback(this, (byte) 1)
    );

    /**
     * Holds a SettingsFactory built with this activity. Callers reach the view model only through
     * getViewModel, never through this field directly.
     */
    public final LazyViewModel viewModelLazy = new LazyViewModel(
            new SettingsFactory(this, (byte) 1)
    );

    static {
        defaultIndex = 0;
    }

    /**
     * Casts whatever viewModelLazy yields to SettingsViewModel. handleBackPress uses it to read
     * the current account operation state.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    /**
     * Reads auto_backup_enabled, which is false when nothing is stored, and has the switch
     * renderer show it. It then enables or greys out the interval controls through
     * setAutoBackupControlsEnabled. Both steps need state that onCreate sets up, the renderer for
     * the first and binding for the second.
     */
    public final void refreshAutoBackup() {
        int prefsMode = SharedPrefsHelper.ZERO;
        boolean enabled = SharedPrefsHelper.getBooleanFromDefault(this, "auto_backup_enabled", false, 8);

        SwitchRenderer switchRenderer = autoBackupSwitchRenderer;
        if (switchRenderer != null) {
            switchRenderer.render(enabled);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("autoBackupSwitchRenderer");
            throw null;
        }
        // The interval controls are usable only when the preference is on and ClipSettings.isProUser()
        // is true. A non-pro user with auto backup on still sees them disabled.
        setAutoBackupControlsEnabled(enabled && ClipSettings.isProUser());
    }

    /**
     * Resyncs three controls with the state they mirror. The clipboard-monitor switch follows the
     * current permission, the notification switch follows show_notification, and the auto-paste
     * switch follows its stored flag gated by the same permission. References to this method are
     * passed to ShortcutSettingsPresenter and NotificationSetting, so those helpers can trigger
     * the same resync.
     */
    public final void refreshAutoPasteStatus() {
        boolean permissionGranted = PermissionUtils.isGranted(this);

        ActivitySettingsBinding activitySettingsBinding = binding;
        if (activitySettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setChecked is called only when the switch and the permission disagree. A change made
        // here still fires the OnCheckedChangeListener that onCreate attached, just as a user
        // toggle would. For example, if the permission was revoked while the switch showed on, the
        // switch turns off and its listener runs.
        if (activitySettingsBinding.monitorSystemClipboardSwitch.isChecked() != permissionGranted) {
            ActivitySettingsBinding activitySettingsBinding2 = binding;
            if (activitySettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding2.monitorSystemClipboardSwitch.setChecked(permissionGranted);
        }

        int prefsMode = SharedPrefsHelper.ZERO;
        // Defaults to false when unset, the same default onCreate uses when it first sets
        // notificationSwitch.
        boolean showNotification = SharedPrefsHelper.getBooleanFromDefault(this, "show_notification", false, 8);

        ActivitySettingsBinding activitySettingsBinding3 = binding;
        if (activitySettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (activitySettingsBinding3.notificationSwitch.isChecked() != showNotification) {
            ActivitySettingsBinding activitySettingsBinding4 = binding;
            if (activitySettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding4.notificationSwitch.setChecked(showNotification);
        }
        AutoPasteSetting autoPasteSetting2 = autoPasteSetting;
        if (autoPasteSetting2 != null) {
            SettingsActivity context = autoPasteSetting2.activity;
            // The switch shows on only when the stored auto_paste_from_popup flag and
            // PermissionUtils.isGranted are both true. With the flag true but the permission
            // revoked, the switch is shown off.
            boolean autoPasteEnabled = SharedPrefsHelper.getBooleanFromDefault(context, "auto_paste_from_popup", false, 8)
                    && PermissionUtils.isGranted(context);

            // updating is true only for the duration of this setChecked and is false again before
            // refresh runs. Anything that reads the flag while the change is being delivered can
            // therefore tell that it came from code.
            autoPasteSetting2.updating = true;
            autoPasteSetting2.autoPasteSwitch.setChecked(autoPasteEnabled);
            autoPasteSetting2.updating = false;
            autoPasteSetting2.refresh();
        }
    }

    /**
     * Sets the enabled state of both the interval row and its summary. Only the row is faded, to
     * alpha 1.0 when enabled and 0.5 when disabled. refreshAutoBackup is the caller shown here,
     * and it passes the combined preference and pro check.
     */
    public final void setAutoBackupControlsEnabled(boolean enabled) {
        ActivitySettingsBinding activitySettingsBinding = binding;
        if (activitySettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySettingsBinding.autoBackupIntervalZone.setEnabled(enabled);
        ActivitySettingsBinding activitySettingsBinding2 = binding;
        if (activitySettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySettingsBinding2.autoBackupIntervalSummary.setEnabled(enabled);
        float alpha = enabled ? 1.0f : 0.5f;
        ActivitySettingsBinding activitySettingsBinding3 = binding;
        if (activitySettingsBinding3 != null) {
            activitySettingsBinding3.autoBackupIntervalZone.setAlpha(alpha);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Turns the stored auto_backup_interval_hours into a label. The values 1, 72, 168 and 720 each
     * have their own string. Every other value, including the default 24 used when nothing is
     * stored, gets the one-day label.
     */
    public final void updateAutoBackupInterval() {
        int prefsMode = SharedPrefsHelper.ZERO;
        int currentHours = SharedPrefsHelper.getInt2(24, this, "auto_backup_interval_hours");

        int nameRes;
        if (currentHours == 1) {
            nameRes = R.string.auto_backup_1_hour;
        } else if (currentHours == 72) {
            nameRes = R.string.auto_backup_3_days;
        } else if (currentHours == 168) {
            nameRes = R.string.auto_backup_7_days;
        } else if (currentHours == 720) {
            nameRes = R.string.auto_backup_30_days;
        } else {
            nameRes = R.string.auto_backup_1_day;
        }

        ActivitySettingsBinding activitySettingsBinding = binding;
        if (activitySettingsBinding != null) {
            activitySettingsBinding.autoBackupIntervalSummary.setText(getString(nameRes));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Defaults to 30 days when unset. Zero or a negative value shows the never label and 1 shows
     * the singular label. Any other value is passed as the format argument, so 30 fills the plural
     * string with 30.
     */
    public final void updateTrashRetention() {
        int prefsMode = SharedPrefsHelper.ZERO;
        int retentionDays = SharedPrefsHelper.getInt2(30, this, "trash_retention_days");
        String resultText;
        if (retentionDays <= 0) {
            resultText = getString(R.string.trash_retention_never);
        } else if (retentionDays == 1) {
            resultText = getString(R.string.trash_retention_1_day);
        } else {
            resultText = getString(R.string.trash_retention_days, Integer.valueOf(retentionDays));
        }
        ActivitySettingsBinding activitySettingsBinding = binding;
        if (activitySettingsBinding != null) {
            activitySettingsBinding.trashRetentionSummary.setText(resultText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds the whole screen, and the order of steps matters. binding is set before any view is
     * touched. Each switch is given its stored value before its listener is attached, so loading
     * does not run listeners. Renderers and helpers are created before the methods that read them.
     * If a required view is missing, no binding is created and the method throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root is cast to CoordinatorLayout further down, so the
        // layout's root element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Overwritten before each lookup. After a break it still holds the id that failed, and the
        // final throw reads it to build its message.
        int missingId;
        // Every view of the layout must be present; the first missing one aborts with its resource name.
        bindViews:
        {
            missingId = R.id.accessibility_disclosure_entry;
            AppCompatTextView accessibilityDisclosureEntry = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (accessibilityDisclosureEntry == null) break bindViews;
            missingId = R.id.active_time_format;
            AppCompatTextView activeTimeFormat = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (activeTimeFormat == null) break bindViews;
            missingId = R.id.auto_backup;
            // Some views, such as this title, are only checked for presence and are not handed to
            // the binding constructor.
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.auto_backup_interval_summary;
            AppCompatTextView autoBackupIntervalSummary = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (autoBackupIntervalSummary == null) break bindViews;
            missingId = R.id.auto_backup_interval_zone;
            LinearLayoutCompat autoBackupIntervalZone = (LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId);
            if (autoBackupIntervalZone == null) break bindViews;
            missingId = R.id.auto_backup_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.autoBackupSwitch;
            MaterialSwitch autoBackupSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (autoBackupSwitch == null) break bindViews;
            missingId = R.id.autoCreate;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.autoCreateSwitch;
            MaterialSwitch autoCreateSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (autoCreateSwitch == null) break bindViews;
            missingId = R.id.auto_paste_summary;
            AppCompatTextView autoPasteSummary = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (autoPasteSummary == null) break bindViews;
            missingId = R.id.auto_paste_switch;
            MaterialSwitch autoPasteSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (autoPasteSwitch == null) break bindViews;
            missingId = R.id.auto_paste_zone;
            LinearLayoutCompat autoPasteZone = (LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId);
            if (autoPasteZone == null) break bindViews;
            missingId = R.id.autoSave;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.autoSaveSwitch;
            MaterialSwitch autoSaveSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (autoSaveSwitch == null) break bindViews;
            missingId = R.id.autoStartOnBoot;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.autoStartOnBootDesc;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.autoStartOnBootSwitch;
            MaterialSwitch autoStartOnBootSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (autoStartOnBootSwitch == null) break bindViews;
            missingId = R.id.buy_me_coffee;
            AppCompatTextView buyMeCoffee = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (buyMeCoffee == null) break bindViews;
            missingId = R.id.clip_font_size;
            LinearLayoutCompat clipFontSize = (LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId);
            if (clipFontSize == null) break bindViews;
            missingId = R.id.clip_font_size_summary;
            AppCompatTextView clipFontSizeSummary = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (clipFontSizeSummary == null) break bindViews;
            missingId = R.id.clipTitle;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.clipTitleSwitch;
            MaterialSwitch clipTitleSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (clipTitleSwitch == null) break bindViews;
            missingId = R.id.confirmDeleteOnDetail;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.confirmDeleteOnDetailSwitch;
            MaterialSwitch confirmDeleteOnDetailSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (confirmDeleteOnDetailSwitch == null) break bindViews;
            missingId = R.id.deleteAccount;
            AppCompatTextView deleteAccount = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (deleteAccount == null) break bindViews;
            missingId = R.id.export_database;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.export_database_zone;
            ConstraintLayout exportDatabaseZone = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (exportDatabaseZone == null) break bindViews;
            missingId = R.id.export_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.export_time;
            AppCompatTextView exportTime = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (exportTime == null) break bindViews;
            missingId = R.id.feedback;
            AppCompatTextView feedback = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (feedback == null) break bindViews;
            missingId = R.id.floating_window;
            if ((ConstraintLayout) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.floating_window_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.floating_window_switch;
            MaterialSwitch floatingWindowSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (floatingWindowSwitch == null) break bindViews;
            missingId = R.id.floating_window_title;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.how_to_use;
            AppCompatTextView howToUse = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (howToUse == null) break bindViews;
            missingId = R.id.import_database;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.import_database_zone;
            ConstraintLayout importDatabaseZone = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (importDatabaseZone == null) break bindViews;
            missingId = R.id.import_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.import_time;
            AppCompatTextView importTime = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (importTime == null) break bindViews;
            missingId = R.id.integration;
            ConstraintLayout integration = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (integration == null) break bindViews;
            missingId = R.id.integration_nav;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.integration_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.integration_title;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.list_swipe;
            LinearLayoutCompat listSwipe = (LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId);
            if (listSwipe == null) break bindViews;
            missingId = R.id.list_swipe_summary;
            AppCompatTextView listSwipeSummary = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (listSwipeSummary == null) break bindViews;
            missingId = R.id.logout;
            AppCompatTextView logout = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (logout == null) break bindViews;
            missingId = R.id.monitor_system_clipboard;
            if ((ConstraintLayout) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.monitor_system_clipboard_switch;
            MaterialSwitch monitorSystemClipboardSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (monitorSystemClipboardSwitch == null) break bindViews;
            missingId = R.id.monitor_system_clipboard_title;
            if ((MaterialTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.notification_action;
            AppCompatTextView notificationAction = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (notificationAction == null) break bindViews;
            missingId = R.id.notification_action_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.notification_action_title;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.notification_action_zone;
            ConstraintLayout notificationActionZone = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (notificationActionZone == null) break bindViews;
            missingId = R.id.notification_switch;
            MaterialSwitch notificationSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (notificationSwitch == null) break bindViews;
            missingId = R.id.ocr_language;
            AppCompatTextView ocrLanguage = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (ocrLanguage == null) break bindViews;
            missingId = R.id.ocr_language_zone;
            LinearLayoutCompat ocrLanguageZone = (LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId);
            if (ocrLanguageZone == null) break bindViews;
            missingId = R.id.rate;
            AppCompatTextView rate = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (rate == null) break bindViews;
            missingId = R.id.settingsAppBar;
            AppBarLayout settingsAppBar = (AppBarLayout) ViewFinder.findChildViewById(root, missingId);
            if (settingsAppBar == null) break bindViews;
            missingId = R.id.settingsScrim;
            // The scrim is looked up as a plain View, so its layout type is not constrained by
            // this check.
            View settingsScrim = ViewFinder.findChildViewById(root, missingId);
            if (settingsScrim == null) break bindViews;
            missingId = R.id.settingsScroll;
            NestedScrollView settingsScroll = (NestedScrollView) ViewFinder.findChildViewById(root, missingId);
            if (settingsScroll == null) break bindViews;
            missingId = R.id.settingsSheet;
            LinearLayout settingsSheet = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (settingsSheet == null) break bindViews;
            missingId = R.id.share;
            AppCompatTextView share = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (share == null) break bindViews;
            missingId = R.id.shortcut_action;
            AppCompatTextView shortcutAction = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (shortcutAction == null) break bindViews;
            missingId = R.id.shortcut_action_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_action_title;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_action_zone;
            ConstraintLayout shortcutActionZone = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (shortcutActionZone == null) break bindViews;
            missingId = R.id.shortcut_alpha;
            AppCompatTextView shortcutAlpha = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (shortcutAlpha == null) break bindViews;
            missingId = R.id.shortcut_alpha_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_alpha_title;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_alpha_zone;
            ConstraintLayout shortcutAlphaZone = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (shortcutAlphaZone == null) break bindViews;
            missingId = R.id.shortcut_show_mode;
            AppCompatTextView shortcutShowMode = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (shortcutShowMode == null) break bindViews;
            missingId = R.id.shortcut_show_mode_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_show_mode_title;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_show_mode_zone;
            ConstraintLayout shortcutShowModeZone = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (shortcutShowModeZone == null) break bindViews;
            missingId = R.id.shortcut_size;
            AppCompatTextView shortcutSize = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (shortcutSize == null) break bindViews;
            missingId = R.id.shortcut_size_pro;
            if ((AppCompatImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_size_title;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.shortcut_size_zone;
            ConstraintLayout shortcutSizeZone = (ConstraintLayout) ViewFinder.findChildViewById(root, missingId);
            if (shortcutSizeZone == null) break bindViews;
            missingId = R.id.showMore;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.showMoreSwitch;
            MaterialSwitch showMoreSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (showMoreSwitch == null) break bindViews;
            missingId = R.id.showWordCount;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.showWordCountSwitch;
            MaterialSwitch showWordCountSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (showWordCountSwitch == null) break bindViews;
            missingId = R.id.sync_switch;
            MaterialSwitch syncSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (syncSwitch == null) break bindViews;
            missingId = R.id.sync_with_cloud;
            if ((RelativeLayout) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.time_format;
            LinearLayoutCompat timeFormatZone = (LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId);
            if (timeFormatZone == null) break bindViews;
            missingId = R.id.toolBar;
            MaterialToolbar toolBar = (MaterialToolbar) ViewFinder.findChildViewById(root, missingId);
            if (toolBar == null) break bindViews;
            missingId = R.id.trash_retention;
            LinearLayoutCompat trashRetention = (LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId);
            if (trashRetention == null) break bindViews;
            missingId = R.id.trash_retention_summary;
            AppCompatTextView trashRetentionSummary = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (trashRetentionSummary == null) break bindViews;
            missingId = R.id.tv_copy_mac_url;
            AppCompatTextView tvCopyMacUrl = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (tvCopyMacUrl == null) break bindViews;
            missingId = R.id.tv_copy_web_url;
            AppCompatTextView tvCopyWebUrl = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (tvCopyWebUrl == null) break bindViews;
            missingId = R.id.update_time;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.update_time_switch;
            MaterialSwitch updateTimeSwitch = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (updateTimeSwitch == null) break bindViews;
            missingId = R.id.upgradeButton;
            MaterialButton upgradeButton = (MaterialButton) ViewFinder.findChildViewById(root, missingId);
            if (upgradeButton == null) break bindViews;
            missingId = R.id.upgradeCard;
            MaterialCardView upgradeCard = (MaterialCardView) ViewFinder.findChildViewById(root, missingId);
            if (upgradeCard == null) break bindViews;
            missingId = R.id.upgradeSubtitle;
            TextView upgradeSubtitle = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (upgradeSubtitle == null) break bindViews;
            missingId = R.id.upgradeTitle;
            TextView upgradeTitle = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (upgradeTitle == null) break bindViews;
            missingId = R.id.version;
            if ((AppCompatTextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.version_code;
            AppCompatTextView versionCode = (AppCompatTextView) ViewFinder.findChildViewById(root, missingId);
            if (versionCode == null) break bindViews;

            // Reached only when every lookup succeeded. The binding takes the found views in a
            // fixed positional order, so adding a view means adding both a lookup above and an
            // argument here in the matching position.
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;
            binding = new ActivitySettingsBinding(rootLayout, accessibilityDisclosureEntry, activeTimeFormat,
                    autoBackupIntervalSummary, autoBackupIntervalZone, autoBackupSwitch, autoCreateSwitch,
                    autoPasteSummary, autoPasteSwitch, autoPasteZone, autoSaveSwitch, autoStartOnBootSwitch,
                    buyMeCoffee, clipFontSize, clipFontSizeSummary, clipTitleSwitch, confirmDeleteOnDetailSwitch,
                    deleteAccount, exportDatabaseZone, exportTime, feedback, floatingWindowSwitch, howToUse,
                    importDatabaseZone, importTime, integration, listSwipe, listSwipeSummary, logout,
                    monitorSystemClipboardSwitch, notificationAction, notificationActionZone, notificationSwitch,
                    ocrLanguage, ocrLanguageZone, rate, settingsAppBar, settingsScrim, settingsScroll, settingsSheet,
                    share, shortcutAction, shortcutActionZone, shortcutAlpha, shortcutAlphaZone, shortcutShowMode,
                    shortcutShowModeZone, shortcutSize, shortcutSizeZone, showMoreSwitch, showWordCountSwitch,
                    syncSwitch, timeFormatZone, toolBar, trashRetention, trashRetentionSummary, tvCopyMacUrl,
                    tvCopyWebUrl, updateTimeSwitch, upgradeButton, upgradeCard, upgradeSubtitle, upgradeTitle,
                    versionCode);
            setContentView(rootLayout);

            TypedValue typedValue = new TypedValue();
            // resolveAttribute with resolveRefs set to true follows references to their final
            // value. data is then used directly as a color, which requires the theme's background
            // attribute to resolve to a color rather than a drawable.
            getTheme().resolveAttribute(R.attr.background, typedValue, true);
            int themeBackgroundColor = typedValue.data;

            ActivitySettingsBinding activitySettingsBinding = binding;
            if (activitySettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The app bar and the toolbar both get the resolved theme color.
            activitySettingsBinding.settingsAppBar.setBackgroundColor(themeBackgroundColor);
            ActivitySettingsBinding activitySettingsBinding2 = binding;
            if (activitySettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding2.toolBar.setBackgroundColor(themeBackgroundColor);

            // Sets how much the content behind this window is dimmed, on the 0 to 1 scale used by
            // Window.setDimAmount.
            getWindow().setDimAmount(0.48f);

            float maxCornerRadius = 28.0f;
            float density = getResources().getDisplayMetrics().density;
            // Converts a 28 dp corner radius to pixels and truncates it. At density 2.625 the
            // product is 73.5, which is stored as 73.
            int cornerRadiusPx = (int) (maxCornerRadius * density);

            ActivitySettingsBinding activitySettingsBinding3 = binding;
            if (activitySettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            LinearLayout linearLayout = activitySettingsBinding3.settingsSheet;

            linearLayout.setOutlineProvider(new RoundOutlineProvider(cornerRadiusPx));
            // Clipping to the outline means the sheet's children are drawn only inside the rounded
            // shape given by RoundOutlineProvider, including content scrolled up to the corners.
            linearLayout.setClipToOutline(true);
            ActivitySettingsBinding activitySettingsBinding4 = binding;
            if (activitySettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The scroll view's bottom padding is read before the insets listener is installed on
            // the sheet. SheetInsetsListener therefore receives the layout's own padding as its
            // starting value.
            SheetInsetsListener insetsListener = new SheetInsetsListener(this, activitySettingsBinding4.settingsScroll.getPaddingBottom());
            WeakHashMap viewRegistry = new WeakHashMap();
            ViewCompat.setOnApplyWindowInsetsListener(linearLayout, insetsListener);

            ActivitySettingsBinding activitySettingsBinding5 = binding;
            if (activitySettingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // BottomSheetBehavior.from requires settingsSheet to be a child of a CoordinatorLayout
            // with a bottom-sheet behavior set in the layout, and throws IllegalArgumentException
            // otherwise.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(activitySettingsBinding5.settingsSheet);

            // Being hideable and skipping the collapsed state leaves the sheet two resting states,
            // expanded and hidden. State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet
            // starts off screen.
            behavior.setHideable(true);
            behavior.setSkipCollapsed(true);
            behavior.setDraggable(true);
            behavior.setState(5);

            // The callback is attached before the behavior is stored in sheetBehavior.
            // handleBackPress therefore never sees a behavior that lacks this callback.
            SheetCallback sheetCallback = new SheetCallback(this, (byte) 2);
            ArrayList sheetCallbacks = new ArrayList();
            if (!sheetCallbacks.contains(sheetCallback)) {
                behavior.addBottomSheetCallback(sheetCallback);
            }
            this.sheetBehavior = behavior;

            ActivitySettingsBinding activitySettingsBinding6 = binding;
            if (activitySettingsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The scrim gets its own click listener, separate from the back-press path.
            activitySettingsBinding6.settingsScrim.setOnClickListener(new SettingsClickListener(this, (byte) 17));

            BackPressCallbacks.addCallback(getOnBackPressedDispatcher(), this, new SettingsUpdateHandler(this, (byte) 3));

            ActivitySettingsBinding activitySettingsBinding7 = binding;
            if (activitySettingsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // View.post queues the runnable until the sheet is attached to a window, so it runs
            // after onCreate has returned rather than in the middle of setup.
            activitySettingsBinding7.settingsSheet.post(new ScrollRunnable(this, (byte) 8));

            // Only the HALLOWEEN theme recolors the upgrade card, its title and subtitle, and its
            // button. Every other theme keeps the layout's colors.
            if (ThemeManager.currentTheme(this) == AppTheme.HALLOWEEN) {
                ActivitySettingsBinding activitySettingsBinding8 = binding;
                if (activitySettingsBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySettingsBinding8.upgradeCard.setCardBackgroundColor(getColor(R.color.halloween_orange));

                ActivitySettingsBinding activitySettingsBinding9 = binding;
                if (activitySettingsBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySettingsBinding9.upgradeTitle.setTextColor(getColor(R.color.white));

                ActivitySettingsBinding activitySettingsBinding10 = binding;
                if (activitySettingsBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySettingsBinding10.upgradeSubtitle.setTextColor(getColor(R.color.white));

                ActivitySettingsBinding activitySettingsBinding11 = binding;
                if (activitySettingsBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySettingsBinding11.upgradeButton.setTextColor(getColor(R.color.halloween_orange));

                ActivitySettingsBinding activitySettingsBinding12 = binding;
                if (activitySettingsBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySettingsBinding12.upgradeButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.halloween_surface)));
            }

            notificationHelper = new NotificationHelper(this);
            ActivitySettingsBinding activitySettingsBinding13 = binding;
            if (activitySettingsBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding13.toolBar.setNavigationOnClickListener(new SettingsClickListener(this, (byte) 0));

            // A single SettingsFactory is shared by the card and the button. The two
            // UpgradeClickListener instances differ only in their tag.
            SettingsFactory upgradeAction = new SettingsFactory(this, (byte) 0);

            ActivitySettingsBinding activitySettingsBinding14 = binding;
            if (activitySettingsBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding14.upgradeCard.setOnClickListener(new UpgradeClickListener(
                    upgradeAction,
                    (byte) 0
            ));

            ActivitySettingsBinding activitySettingsBinding15 = binding;
            if (activitySettingsBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding15.upgradeButton.setOnClickListener(new UpgradeClickListener(
                    upgradeAction,
                    (byte) 1
            ));

            PairMapper transform = new PairMapper();
            // Pairs ClipSettings.showNotificationFlow with showFloatingWindowFlow through
            // PairMapper into one stream. Once converted to LiveData and observed with this
            // activity as owner, the handler runs only while the activity is at least started and
            // is removed when it is destroyed.
            CombinedFlow combinedFlow = new CombinedFlow(ClipSettings.showNotificationFlow, ClipSettings.showFloatingWindowFlow, transform, (byte) 1);

            final LiveDataHolder vip = FlowLiveData.asLiveData(combinedFlow, null, 3);
            SettingsUpdateHandler callback = new SettingsUpdateHandler(this, (byte) 2);
            vip.observe(this, new ObserverAdapter(callback, (byte) 3));

            ActivitySettingsBinding activitySettingsBinding16 = binding;
            if (activitySettingsBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MaterialSwitch materialSwitch = activitySettingsBinding16.autoCreateSwitch;
            int prefsMode = SharedPrefsHelper.ZERO;
            // auto_create defaults to true. The value is set before the listener is attached on
            // the next lines, so loading it does not call that listener.
            boolean autoCreate = SharedPrefsHelper.getBooleanFromDefault(this, "auto_create", true, 8);
            materialSwitch.setChecked(autoCreate);

            ActivitySettingsBinding activitySettingsBinding17 = binding;
            if (activitySettingsBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding17.autoCreateSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 4));

            ActivitySettingsBinding activitySettingsBinding18 = binding;
            if (activitySettingsBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // auto_save also defaults to true and follows the same set-then-listen order.
            activitySettingsBinding18.autoSaveSwitch.setChecked(SharedPrefsHelper.getBooleanFromDefault(this, "auto_save", true, 8));

            ActivitySettingsBinding activitySettingsBinding19 = binding;
            if (activitySettingsBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding19.autoSaveSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 5));

            ActivitySettingsBinding activitySettingsBinding20 = binding;
            if (activitySettingsBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // auto_start_on_boot defaults to false.
            activitySettingsBinding20.autoStartOnBootSwitch.setChecked(SharedPrefsHelper.getBooleanFromDefault(this, "auto_start_on_boot", false, 8));

            ActivitySettingsBinding activitySettingsBinding21 = binding;
            if (activitySettingsBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding21.autoStartOnBootSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 6));

            ActivitySettingsBinding activitySettingsBinding22 = binding;
            if (activitySettingsBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // update_time_after_copy defaults to false.
            activitySettingsBinding22.updateTimeSwitch.setChecked(SharedPrefsHelper.getBooleanFromDefault(this, "update_time_after_copy", false, 8));
            ActivitySettingsBinding activitySettingsBinding23 = binding;
            if (activitySettingsBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding23.updateTimeSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 7));

            ActivitySettingsBinding activitySettingsBinding24 = binding;
            if (activitySettingsBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView textView = activitySettingsBinding24.listSwipeSummary;

            SwipeAction.Companion.getClass();

            // The label resource comes from the swipe action that TypeDispatcher reads for this
            // context.
            textView.setText(getString(TypeDispatcher.getSwipeAction(this).swipeLabelRes));

            ActivitySettingsBinding activitySettingsBinding25 = binding;
            if (activitySettingsBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding25.listSwipe.setOnClickListener(new SettingsClickListener(this, (byte) 15));

            ActivitySettingsBinding activitySettingsBinding26 = binding;
            if (activitySettingsBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // confirm_delete_on_detail defaults to false, while show_more_in_list below defaults
            // to true.
            activitySettingsBinding26.confirmDeleteOnDetailSwitch.setChecked(SharedPrefsHelper.getBooleanFromDefault(this, "confirm_delete_on_detail", false, 8));
            ActivitySettingsBinding activitySettingsBinding27 = binding;
            if (activitySettingsBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding27.confirmDeleteOnDetailSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 2));
            ActivitySettingsBinding activitySettingsBinding28 = binding;
            if (activitySettingsBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding28.showMoreSwitch.setChecked(SharedPrefsHelper.getBooleanFromDefault(this, "show_more_in_list", true, 8));
            ActivitySettingsBinding activitySettingsBinding29 = binding;
            if (activitySettingsBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding29.showMoreSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 3));
            ActivitySettingsBinding activitySettingsBinding30 = binding;
            if (activitySettingsBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView textView2 = activitySettingsBinding30.clipFontSizeSummary;
            ScaleConfig.Companion.getClass();
            // The font size summary shows the label resource of the ScaleConfig read for this
            // context.
            textView2.setText(getString(ScaleConfigReader.read(this).labelRes));
            ActivitySettingsBinding activitySettingsBinding31 = binding;
            if (activitySettingsBinding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding31.clipFontSize.setOnClickListener(new SettingsClickListener(this, (byte) 16));
            // Safe to call at this point because binding has been assigned.
            updateTrashRetention();

            ActivitySettingsBinding activitySettingsBinding32 = binding;
            if (activitySettingsBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding32.trashRetention.setOnClickListener(new SettingsClickListener(this, (byte) 18));
            ActivitySettingsBinding activitySettingsBinding33 = binding;
            if (activitySettingsBinding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // show_word_count defaults to false, while show_clip_title_on_create below defaults to
            // true.
            activitySettingsBinding33.showWordCountSwitch.setChecked(SharedPrefsHelper.getBooleanFromDefault(this, "show_word_count", false, 8));
            ActivitySettingsBinding activitySettingsBinding34 = binding;
            if (activitySettingsBinding34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding34.showWordCountSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 8));
            ActivitySettingsBinding activitySettingsBinding35 = binding;
            if (activitySettingsBinding35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding35.clipTitleSwitch.setChecked(SharedPrefsHelper.getBooleanFromDefault(this, "show_clip_title_on_create", true, 8));
            ActivitySettingsBinding activitySettingsBinding36 = binding;
            if (activitySettingsBinding36 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding36.clipTitleSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 9));
            ActivitySettingsBinding activitySettingsBinding37 = binding;
            if (activitySettingsBinding37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The label is "v", then the first argument, a dot, then the second argument. %s
            // prints the number through toString, so it has no grouping separators.
            activitySettingsBinding37.versionCode.setText(String.format("v%s.%s", Arrays.copyOf(new Object[]{"9.3.1", 11936}, 2)));

            ActivitySettingsBinding activitySettingsBinding38 = binding;
            if (activitySettingsBinding38 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding38.howToUse.setOnClickListener(new SettingsClickListener(this, (byte) 19));
            ActivitySettingsBinding activitySettingsBinding39 = binding;
            if (activitySettingsBinding39 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding39.rate.setOnClickListener(new SettingsClickListener(this, (byte) 20));
            ActivitySettingsBinding activitySettingsBinding40 = binding;
            if (activitySettingsBinding40 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding40.share.setOnClickListener(new SettingsClickListener(this, (byte) 21));
            ActivitySettingsBinding activitySettingsBinding41 = binding;
            if (activitySettingsBinding41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding41.feedback.setOnClickListener(new SettingsClickListener(this, (byte) 1));

            ActivitySettingsBinding activitySettingsBinding42 = binding;
            if (activitySettingsBinding42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // ShortcutSettingsPresenter receives every floating-window control from the binding,
            // plus a reference to refreshAutoPasteStatus through which it can ask this activity to
            // resync its switches.
            View actionZone = activitySettingsBinding42.shortcutActionZone;
            ActivitySettingsBinding activitySettingsBinding43 = binding;
            if (activitySettingsBinding43 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialSwitch windowSwitch = activitySettingsBinding43.floatingWindowSwitch;
            TextView actionText = activitySettingsBinding43.shortcutAction;
            View sizeZone = activitySettingsBinding43.shortcutSizeZone;
            TextView sizeText = activitySettingsBinding43.shortcutSize;
            View alphaZone = activitySettingsBinding43.shortcutAlphaZone;
            TextView alphaText = activitySettingsBinding43.shortcutAlpha;
            View showModeZone = activitySettingsBinding43.shortcutShowModeZone;
            AppCompatTextView showModeText = activitySettingsBinding43.shortcutShowMode;
            ShortcutSettingsPresenter holder = new ShortcutSettingsPresenter(
                    this,
                    actionZone,
                    windowSwitch,
                    actionText,
                    sizeZone,
                    sizeText,
                    alphaZone,
                    alphaText,
                    showModeZone,
                    showModeText,
                    new FunctionReferenceInvoker(0, this, SettingsActivity.class, "refreshAutoPasteStatus", "refreshAutoPasteStatus()V", 0, (byte) 27)
            );

            // show_floating_window defaults to false. It is set on the switch before the
            // CheckedChangeAdapter is attached, so the initial value is not delivered to the
            // presenter as a change.
            boolean showFloatingWindow = SharedPrefsHelper.getBooleanFromDefault(this, "show_floating_window", false, 8);
            windowSwitch.setChecked(showFloatingWindow);

            windowSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter(holder, (byte) 5));
            // The presenter's shortcutAction must be set before actionLabel runs. A null result
            // from FloatingWindowUtils throws here, before any label is shown.
            ShortcutAction action = FloatingWindowUtils.getShortcutAction(this);
            holder.shortcutAction = action;
            if (action == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shortcutAction");
                throw null;
            }
            actionText.setText(holder.actionLabel(action));
            actionZone.setOnClickListener(new ShortcutSettingsClickListener(holder, (byte) 0));

            // The stored size string is shown as it is. With nothing stored, the second entry of
            // FloatingWindowUtils.SIZE_NAMES is shown.
            String string = SharedPrefsHelper.getString2(this,
                    "floating_window_size", FloatingWindowUtils.SIZE_NAMES[1], "default");
            sizeText.setText(string);

            sizeZone.setOnClickListener(new ShortcutSettingsClickListener(holder, (byte) 1));

            // The alpha is shown as a truncated percentage. 0.75 gives 75%, and 0.755 also gives
            // 75% because the cast drops the fraction.
            float alpha = SharedPrefsHelper.getFloatingWindowAlpha(this);
            alphaText.setText(((int) (alpha * 100)) + "%");

            alphaZone.setOnClickListener(new ShortcutSettingsClickListener(holder, (byte) 2));

            // The show mode is stored on the presenter and applied to its views right away, before
            // the row becomes clickable.
            FloatingWindowShowMode showMode = ClipSettings.getFloatingWindowShowMode();
            holder.showMode = showMode;
            holder.applyShowMode(showMode);

            showModeZone.setOnClickListener(new ShortcutSettingsClickListener(holder, (byte) 3));
            ActivitySettingsBinding activitySettingsBinding44 = binding;
            if (activitySettingsBinding44 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MaterialSwitch materialSwitch2 = activitySettingsBinding44.autoPasteSwitch;
            ActivitySettingsBinding activitySettingsBinding45 = binding;
            if (activitySettingsBinding45 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // AutoPasteSetting receives the auto-paste switch and summary and a reference to the
            // presenter's usePopupRecentAction. This is how the auto-paste helper calls into the
            // shortcut presenter.
            autoPasteSetting = new AutoPasteSetting(
                    this,
                    materialSwitch2,
                    activitySettingsBinding45.autoPasteSummary,
                    new FunctionReferenceInvoker(0, holder, ShortcutSettingsPresenter.class, "usePopupRecentAction", "usePopupRecentAction()V", 0, (byte) 25)
            );

            AutoPasteSetting autoPasteSetting2 = autoPasteSetting;
            if (autoPasteSetting2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("autoPasteSetting");
                throw null;
            }

            MaterialSwitch materialSwitch3 = autoPasteSetting2.autoPasteSwitch;

            SettingsActivity context = autoPasteSetting2.activity;
            // Uses the same rule as refreshAutoPasteStatus: the stored flag and a granted
            // permission together. The updating flag is raised around setChecked here too, and the
            // listener is attached only afterwards.
            boolean autoPaste = SharedPrefsHelper.getBooleanFromDefault(context, "auto_paste_from_popup", false, 8)
                    && PermissionUtils.isGranted(context);
            autoPasteSetting2.updating = true;
            materialSwitch3.setChecked(autoPaste);
            autoPasteSetting2.updating = false;

            materialSwitch3.setOnCheckedChangeListener(new CheckedChangeAdapter(autoPasteSetting2, (byte) 1));
            // The summary text is clickable on its own, separately from the whole row, which gets
            // a listener a few lines below.
            autoPasteSetting2.summary.setOnClickListener(new ClickDispatcher2(autoPasteSetting2, (byte) 0));
            // refresh runs only after the switch has its value and its listener.
            autoPasteSetting2.refresh();
            ActivitySettingsBinding activitySettingsBinding46 = binding;
            if (activitySettingsBinding46 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding46.autoPasteZone.setOnClickListener(new SettingsClickListener(this, (byte) 2));
            // Only on a fresh start, not when the activity is recreated from saved state, does the
            // focus_auto_paste extra scroll to the auto-paste row. The work is posted on the
            // scroll view with a 350 ms delay.
            if (savedInstanceState == null && getIntent().getBooleanExtra("focus_auto_paste", false)) {
                ActivitySettingsBinding activitySettingsBinding47 = binding;
                if (activitySettingsBinding47 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                NestedScrollView nestedScrollView = activitySettingsBinding47.settingsScroll;
                ActivitySettingsBinding activitySettingsBinding48 = binding;
                if (activitySettingsBinding48 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nestedScrollView.postDelayed(new WorkerRunnable(this, activitySettingsBinding48.autoPasteZone, nestedScrollView, (byte) 13), 350L);
            }
            ActivitySettingsBinding activitySettingsBinding49 = binding;
            if (activitySettingsBinding49 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView textView3 = activitySettingsBinding49.ocrLanguage;
            OcrLanguage.Companion.getClass();
            // Shows the label resource of the OCR language read through LanguagePrefs.
            textView3.setText(getString(LanguagePrefs.getOcrLanguage(this).labelRes));
            ActivitySettingsBinding activitySettingsBinding50 = binding;
            if (activitySettingsBinding50 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding50.ocrLanguageZone.setOnClickListener(new SettingsClickListener(this, (byte) 3));
            NotificationHelper notificationHelper2 = notificationHelper;
            if (notificationHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
                throw null;
            }

            ActivitySettingsBinding activitySettingsBinding51 = binding;
            if (activitySettingsBinding51 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View notificationZone = activitySettingsBinding51.notificationActionZone;

            ActivitySettingsBinding activitySettingsBinding52 = binding;
            if (activitySettingsBinding52 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MaterialSwitch notifySwitch = activitySettingsBinding52.notificationSwitch;
            ActivitySettingsBinding activitySettingsBinding53 = binding;
            if (activitySettingsBinding53 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            AppCompatTextView textView4 = activitySettingsBinding53.notificationAction;
            FunctionReferenceInvoker function0 = new FunctionReferenceInvoker(0, this, SettingsActivity.class,
                    "refreshAutoPasteStatus", "refreshAutoPasteStatus()V", 0, (byte) 26);
            notificationHelper2.getClass();

            // NotificationSetting is assembled field by field. Its permissionLauncher is
            // registered here, still inside onCreate and so before the activity is started, as the
            // Activity Result API requires.
            NotificationSetting setting = new NotificationSetting();
            setting.activity = this;
            setting.helper = notificationHelper2;
            setting.zone = notificationZone;
            setting.actionText = textView4;
            setting.onChanged = function0;
            setting.permissionLauncher = registerForActivityResult(new SafContract((byte) 3), new NotificationResultCallback(setting, (byte) 3));
            // show_notification defaults to false, matching refreshAutoPasteStatus. The switch is
            // set before its listener is attached.
            boolean notify = SharedPrefsHelper.getBooleanFromDefault(this, "show_notification", false, 8);

            notifySwitch.setChecked(notify);
            notifySwitch.setOnCheckedChangeListener(new CheckedChangeAdapter(setting, (byte) 3));

            // The stored notification action has to load. A null result throws before showAction
            // can run.
            NotificationAction preset = NotificationActionFactory.load(this);
            setting.notifyAction = preset;

            if (preset == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notifyAction");
                throw null;
            }

            setting.showAction(preset);

            notificationZone.setOnClickListener(new ClickDispatcher2(setting, (byte) 7));

            ActivitySettingsBinding activitySettingsBinding54 = binding;
            if (activitySettingsBinding54 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MaterialSwitch materialSwitch5 = activitySettingsBinding54.syncSwitch;
            syncSwitchRenderer = new SwitchRenderer(materialSwitch5, (byte) 0);

            SwitchRenderer renderer = syncSwitchRenderer;
            if (renderer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncSwitchRenderer");
                throw null;
            }

            // sync_with_cloud defaults to false and is rendered before the sync switch's listener
            // is attached.
            renderer.render(SharedPrefsHelper.getBooleanFromDefault(this, "sync_with_cloud", false, 8));

            ActivitySettingsBinding activitySettingsBinding55 = binding;
            if (activitySettingsBinding55 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding55.syncSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 0));
            ActivitySettingsBinding activitySettingsBinding56 = binding;
            if (activitySettingsBinding56 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The web URL string resource is inserted into the cloud description as its format
            // argument.
            activitySettingsBinding56.tvCopyWebUrl.setText(getString(R.string.setting_cloud_desc, getString(R.string.setting_cloud_web_url)));
            ActivitySettingsBinding activitySettingsBinding57 = binding;
            if (activitySettingsBinding57 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding57.tvCopyWebUrl.setOnClickListener(new SettingsClickListener(this, (byte) 4));
            ActivitySettingsBinding activitySettingsBinding58 = binding;
            if (activitySettingsBinding58 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding58.tvCopyMacUrl.setOnClickListener(new SettingsClickListener(this, (byte) 5));

            // updateAutoBackupInterval needs only binding, so it can run before the backup
            // renderer exists.
            updateAutoBackupInterval();
            SettingsBootstrap.run(this);

            ActivitySettingsBinding activitySettingsBinding59 = binding;
            if (activitySettingsBinding59 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The renderer must exist before refreshAutoBackup runs, because that method throws
            // when autoBackupSwitchRenderer is null. The switch listener is attached only after
            // this first render.
            autoBackupSwitchRenderer = new SwitchRenderer(activitySettingsBinding59.autoBackupSwitch, (byte) 0);
            refreshAutoBackup();
            ActivitySettingsBinding activitySettingsBinding60 = binding;
            if (activitySettingsBinding60 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding60.autoBackupSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 1));
            ActivitySettingsBinding activitySettingsBinding61 = binding;
            if (activitySettingsBinding61 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding61.autoBackupIntervalZone.setOnClickListener(new SettingsClickListener(this, (byte) 6));
            ActivitySettingsBinding activitySettingsBinding62 = binding;
            if (activitySettingsBinding62 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding62.exportDatabaseZone.setOnClickListener(new SettingsClickListener(this, (byte) 7));
            ActivitySettingsBinding activitySettingsBinding63 = binding;
            if (activitySettingsBinding63 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding63.importDatabaseZone.setOnClickListener(new SettingsClickListener(this, (byte) 8));
            long lastExportTimestamp = SharedPrefsHelper.getLong2(this, "last_export_time");

            // Only a positive stored timestamp is formatted. Otherwise the export time keeps
            // whatever text the layout gives it.
            if (lastExportTimestamp > 0) {
                ActivitySettingsBinding activitySettingsBinding64 = binding;
                if (activitySettingsBinding64 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySettingsBinding64.exportTime.setText(timeFormat.format(new Date(lastExportTimestamp)));
            }

            // The export and import states each become LiveData observed under this activity.
            // Their handlers differ only in tag, 0 for export and 1 for import.
            LiveDataHolder exportLiveData = FlowLiveData.asLiveData(dataModel.exportState, null, 3);
            SettingsUpdateHandler exportUpdateCallback = new SettingsUpdateHandler(this, (byte) 0);

            exportLiveData.observe(this, new ObserverAdapter(exportUpdateCallback, (byte) 3));
            long lastImportTimestamp = SharedPrefsHelper.getLong2(this, "last_import_time");
            // Same rule as for export: a positive stored value is required before the import time
            // is formatted.
            if (lastImportTimestamp > 0) {
                ActivitySettingsBinding activitySettingsBinding65 = binding;
                if (activitySettingsBinding65 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                activitySettingsBinding65.importTime.setText(timeFormat.format(new Date(lastImportTimestamp)));
            }
            LiveDataHolder importLiveData = FlowLiveData.asLiveData(dataModel.importState, null, 3);
            SettingsUpdateHandler importUpdateCallback = new SettingsUpdateHandler(this, (byte) 1);

            importLiveData.observe(this, new ObserverAdapter(importUpdateCallback, (byte) 3));
            ActivitySettingsBinding activitySettingsBinding66 = binding;
            if (activitySettingsBinding66 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding66.deleteAccount.setOnClickListener(new SettingsClickListener(this, (byte) 9));

            // Launched in this activity's lifecycleScope, so the coroutine is cancelled when the
            // activity is destroyed.
            Coroutines.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    null,
                    null,
                    new SettingsObserverContinuation(this, null, (byte) 2),
                    3
            );

            ActivitySettingsBinding activitySettingsBinding67 = binding;
            if (activitySettingsBinding67 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            SignOutHelper signOutHelper = PermissionChecker.Companion;
            // Logout is visible only when SignOutHelper.isSignedIn is true at creation. onResume
            // does not recheck it.
            activitySettingsBinding67.logout.setVisibility(SignOutHelper.isSignedIn() ? View.VISIBLE : View.GONE);
            ActivitySettingsBinding activitySettingsBinding68 = binding;
            if (activitySettingsBinding68 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding68.logout.setOnClickListener(new SettingsClickListener(this, (byte) 10));
            ActivitySettingsBinding activitySettingsBinding69 = binding;
            if (activitySettingsBinding69 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding69.integration.setOnClickListener(new SettingsClickListener(this, (byte) 11));
            ActivitySettingsBinding activitySettingsBinding70 = binding;
            if (activitySettingsBinding70 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialSwitch permissionSwitch = activitySettingsBinding70.monitorSystemClipboardSwitch;
            TypedHolder typedHolder = new TypedHolder(this, permissionSwitch);
            // The switch starts from the live permission state, not from a preference, and is set
            // before its listener is attached. Later changes to the permission reach it through
            // refreshAutoPasteStatus.
            permissionSwitch.setChecked(PermissionUtils.isGranted(this));

            permissionSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter(typedHolder, (byte) 0));

            ActivitySettingsBinding activitySettingsBinding71 = binding;
            if (activitySettingsBinding71 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySettingsBinding71.accessibilityDisclosureEntry.setOnClickListener(new SettingsClickListener(this, (byte) 12));

            activitySettingsBinding71 = binding;
            if (activitySettingsBinding71 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView5 = activitySettingsBinding71.activeTimeFormat;

            String format = SharedPrefsHelper.getString2(this, "clip_time_format", "MM/dd HH:mm", "default");

            // A null stored value falls back to MM/dd HH:mm, and the stored value "none" is
            // replaced by a localized label. Any other stored pattern is shown exactly as stored.
            String text = format == null ? "MM/dd HH:mm" : format;
            if (text.equals("none")) {
                text = getString(R.string.time_format_none);
            }

            textView5.setText(text);
            activitySettingsBinding71 = binding;
            if (activitySettingsBinding71 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activitySettingsBinding71.timeFormat.setOnClickListener(new SettingsClickListener(this, (byte) 13));
            ActivitySettingsBinding activitySettingsBinding72 = binding;
            if (activitySettingsBinding72 != null) {
                activitySettingsBinding72.buyMeCoffee.setOnClickListener(new SettingsClickListener(this, (byte) 14));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Returning here skips the throw below, which is reached only through a break in the
            // lookup block.
            return;
        }
        // The message ends with the full resource name of the id that was not found.
        Preconditions4.throwNullCast("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The dialog is dismissed before super.onDestroy runs, and the field is cleared so this
     * activity holds no reference to it afterwards.
     */
    @Override
    public final void onDestroy() {
        Dialog cloudDialog = dialog;
        if (cloudDialog != null) {
            cloudDialog.dismiss();
        }

        dialog = null;
        super.onDestroy();
    }

    /**
     * Only the auto-paste helper is refreshed on resume, and only once onCreate has created it.
     * The monitor and notification switches are resynced through refreshAutoPasteStatus, not here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AutoPasteSetting autoPasteSetting2 = autoPasteSetting;
        if (autoPasteSetting2 != null) {
            autoPasteSetting2.refresh();
        }
    }

    /**
     * Overrides BaseActivity's hook with the SettingsBottomSheetWindow style resource.
     */
    @Override
    public final Integer getWindowStyleRes() {
        return R.style.SettingsBottomSheetWindow;
    }

    /**
     * Takes the index from ThemeManager for this context, the same manager onCreate consults for
     * the HALLOWEEN check.
     */
    @Override
    public final int getThemeIndex() {
        return ThemeManager.themeIndex(this);
    }

    /**
     * Three outcomes, checked in order: ignore the press, hide the sheet, or finish the activity.
     * For example, with sheetShown true and the sheet expanded, the first press sets the hidden
     * state and the activity stays. A press when the sheet is already hidden, when sheetShown is
     * false, or before sheetBehavior exists finishes at once.
     */
    public final void handleBackPress() {
        // Leaving is blocked while the account is being verified or deleted.
        if (CollectionUtils.of(new OperationState[]{OperationState.VERIFYING, OperationState.DELETING})
                .contains(getViewModel().getAccountState().getValue())) {
            return;
        }

        BottomSheetBehavior bottomSheetBehavior = sheetBehavior;
        // State 5 is BottomSheetBehavior.STATE_HIDDEN. Comparing against it keeps a press on an
        // already hidden sheet from setting the same state again instead of finishing.
        if (bottomSheetBehavior != null && sheetShown && bottomSheetBehavior.getState() != 5) {
            bottomSheetBehavior.setState(5);
        } else {
            finish();
        }
    }
}
