/*
 * Handles clicks on the settings screen with one listener class: the id byte chosen at
 * construction picks which row an instance serves, and onClick switches on it. Some branches act
 * directly, for example back navigation, copying a URL, or launching another activity or
 * coroutine. Others build a single-choice dialog whose preselected row comes from a stored
 * preference and whose choice goes to SettingsClickListener2 or OcrLanguageListener, each given a
 * mode byte. Several branches read activity.binding and throw an uninitialized-property exception
 * if it is still null, so those rows must only be clickable after the binding is set.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.IntegrationsActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.ui.activity.WebActivity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 20 have their own case, and any other value falls
     * through to the share-app branch.
     */
    public final byte id;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, byte id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object foundIndex;
        // Preselected dialog row. It stays 0, the first entry, when a stored value is not found in
        // the option list, unless a branch sets its own fallback.
        int i = 0;
        switch (this.id) {
            case 0: {
                int defaultIndex = SettingsActivity.defaultIndex;
                // Cases 0 and 17 both route to the activity's back handling.
                this.activity.handleBackPress();
                return;
            }
            case 1: {
                int defaultIndex = SettingsActivity.defaultIndex;
                // Feedback is launched before the analytics event is logged; the event is tagged
                // with the settings page as its source.
                FeedbackLauncher.launch(this.activity, SignOutHelper.getCurrentUserId());
                AnalyticsLogger.logEvent("feedback", new EventParam("source", "settings_page"));
                return;
            }
            case 2: {
                ActivitySettingsBinding settingsBinding = this.activity.binding;
                // Reaching this branch before the binding exists throws rather than silently doing
                // nothing.
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding.autoPasteSwitch.toggle();
                return;
            }
            case 3: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, ThemeManager.dialogTheme(settingsActivity));
                alertDialogBuilder.setTitle(R.string.screen_ocr_language);
                List itemList = OcrLanguage.entries;
                // Labels are built in list order, so dialog row n matches element n of the list
                // that is also handed to the listener.
                ArrayList labels = new ArrayList(CollectionUtils.mapCollection(itemList, 10));
                Iterator iterator = itemList.iterator();
                while (iterator.hasNext()) {
                    labels.add(settingsActivity.getString(((OcrLanguage) iterator.next()).labelRes));
                }
                CharSequence[] items = (CharSequence[]) labels.toArray(new String[0]);
                OcrLanguage.Companion.getClass();
                // indexOf yields -1 when the stored language is missing from the list, and that -1
                // is passed on as the checked row.
                alertDialogBuilder.setSingleChoiceItems(items, itemList.indexOf(LanguagePrefs.getOcrLanguage(settingsActivity)), new OcrLanguageListener(itemList, settingsActivity, (byte) 1));
                alertDialogBuilder.show();
                return;
            }
            case 4: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                String string = settingsActivity.getString(R.string.setting_cloud_web_url);
                // getClass() here only forces a null check on the resource string before it is
                // copied.
                string.getClass();
                // The web and Mac URL rows (cases 4 and 5) differ only in the string resource and
                // the analytics event name.
                ClipboardUtils.copyText(settingsActivity, string);
                ActivitySettingsBinding settingsBinding = this.activity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The confirmation snackbar attaches to the binding's root view, so a null binding
                // throws even though the copy has already happened.
                Snackbar.make(settingsBinding.root, R.string.item_copy_toast, -1).show();
                AnalyticsLogger.logEvent("copy_clipboard_web_url");
                return;
            }
            case 5: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                String string = settingsActivity.getString(R.string.setting_cloud_mac_url);
                string.getClass();
                ClipboardUtils.copyText(settingsActivity, string);
                ActivitySettingsBinding settingsBinding = this.activity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Snackbar.make(settingsBinding.root, R.string.item_copy_toast, -1).show();
                AnalyticsLogger.logEvent("copy_clipboard_mac_url");
                return;
            }
            case 6: {
                int defaultIndex = SettingsActivity.defaultIndex;
                // When this check is false, the row opens the paywall with a backup-interval
                // placement. Otherwise the dialog appears only while the auto-backup switch is on;
                // with the switch off, the click does nothing.
                if (!ClipSettings.isFloatingWindowEnabled()) {
                    PaywallLauncher.launchPaywall(this.activity, "settings_backup_interval", PaywallPlacement.FEATURE_GATE, null, 12);
                } else {
                    ActivitySettingsBinding settingsBinding = this.activity.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (settingsBinding.autoBackupSwitch.isChecked()) {
                        ArrayList intervals = new ArrayList();
                        // The offered intervals, in hours, are copied into a fresh mutable list.
                        intervals.addAll(CollectionUtils.listOf(new Integer[]{1, 24, 72, 168, 720}));
                        int zero = SharedPrefsHelper.ZERO;
                        // 24 is passed as the fallback, so an unset preference preselects the
                        // 24-hour row (index 1).
                        int currentInterval = SharedPrefsHelper.getInt2(24, this.activity, "auto_backup_interval_hours");
                        SettingsActivity settingsActivity = this.activity;
                        ArrayList labels = new ArrayList(CollectionUtils.mapCollection(intervals, 10));
                        Iterator iterator = intervals.iterator();
                        while (iterator.hasNext()) {
                            int hours = ((Number) iterator.next()).intValue();
                            // Maps hours to labels: 1, 24, 72, 168 and 720 get their own strings.
                            // 15 would get the 15-minute string but is not offered, and any other
                            // value falls back to the 1-day label.
                            labels.add(hours != 1 ? hours != 15 ? hours != 24 ? hours != 72 ? hours != 168 ? hours != 720 ? settingsActivity.getString(R.string.auto_backup_1_day) : settingsActivity.getString(R.string.auto_backup_30_days) : settingsActivity.getString(R.string.auto_backup_7_days) : settingsActivity.getString(R.string.auto_backup_3_days) : settingsActivity.getString(R.string.auto_backup_1_day) : settingsActivity.getString(R.string.auto_backup_15_minutes) : settingsActivity.getString(R.string.auto_backup_1_hour));
                        }
                        String[] items = (String[]) labels.toArray(new String[0]);
                        // A stored value outside the list, such as 48, gives -1, so found stays
                        // null and the first row (1 hour) is preselected.
                        int currentIndex = intervals.indexOf(Integer.valueOf(currentInterval));
                        if (currentIndex >= 0) {
                            foundIndex = Integer.valueOf(currentIndex);
                        } else {
                            foundIndex = null;
                        }
                        Integer found = (Integer) foundIndex;
                        if (found != null) {
                            i = found.intValue();
                        }
                        int dialogTheme = ThemeManager.dialogTheme(settingsActivity);
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, dialogTheme);
                        String title = settingsActivity.getString(R.string.setting_auto_backup_interval);
                        ((DialogParams) alertDialogBuilder.params).title = title;
                        // The listener receives the preselected index and the same interval list,
                        // so it can map the chosen row back to hours.
                        alertDialogBuilder.setSingleChoiceItems((CharSequence[]) items, i, new SettingsClickListener2(i, intervals, settingsActivity, (byte) 1));
                        alertDialogBuilder.show();
                    }
                }
                return;
            }
            case 7: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                // Cases 7 and 8 start the same SettingsTask in the activity's lifecycle scope,
                // differing only in its mode byte (0 or 1), so the work is cancelled with that
                // lifecycle.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(settingsActivity), null, null, new SettingsTask(settingsActivity, null, (byte) 0), 3);
                return;
            }
            case 8: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(settingsActivity), null, null, new SettingsTask(settingsActivity, null, (byte) 1), 3);
                return;
            }
            case 9: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                SignOutHelper signOutHelper = PermissionChecker.Companion;
                // With no current user id but a pending deletion uid recorded, the screen state is
                // refreshed instead of showing the confirmation dialog again.
                if (SignOutHelper.getCurrentUserId() == null) {
                    AccountDeletionGuard deletionGuard = AccountDeletionGuard.INSTANCE;
                    if (AccountDeletionGuard.getPendingDeletionUid() != null) {
                        settingsActivity.getViewModel().refresh();
                        return;
                    }
                }
                FirebaseUser authState = FirebaseAuth.getInstance().getCurrentUser();
                String email = authState != null ? authState.getEmail() : null;
                // A missing user or email appears as an empty string in the confirmation message
                // rather than as null.
                String shownEmail = email == null ? "" : email;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, ThemeManager.dialogTheme(settingsActivity));
                alertDialogBuilder.setTitle(R.string.setting_delete_account);
                String message = settingsActivity.getString(R.string.delete_account_confirmation, shownEmail);
                ((DialogParams) alertDialogBuilder.params).message = message;
                alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                alertDialogBuilder.setPositiveButton(R.string.setting_delete_account, new DeleteConfirmListener(settingsActivity, (byte) 0));
                // The button fetched with -1 is recoloured with the theme's error colour, which is
                // resolved against the binding's root view.
                TextView textView = alertDialogBuilder.show().getButton(-1);
                ActivitySettingsBinding settingsBinding = this.activity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textView.setTextColor(MaterialColors.getColor(settingsBinding.root, androidx.appcompat.R.attr.colorError));
                return;
            }
            case 10: {
                PermissionChecker authRepository = this.activity.permissionChecker;
                // The callback itself is what runs as the coroutine in the activity's lifecycle
                // scope; getClass() on the checker only asserts that it is non-null.
                SignOutCallback signOutCallback = new SignOutCallback(this.activity, (byte) 2);
                authRepository.getClass();
                // AuthUI.signOut in the original (Firebase UI and the credential manager, not served
                // here): the app's own sign-out runs, then the callback updates the screen.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, signOutCallback, 3);
                return;
            }
            case 11: {
                int defaultIndex = SettingsActivity.defaultIndex;
                AnalyticsLogger.logEvent("integration_click");
                this.activity.startActivity(new Intent(this.activity, (Class<?>) IntegrationsActivity.class));
                return;
            }
            case 12: {
                int defaultIndex = SettingsActivity.defaultIndex;
                AnalyticsLogger.logEvent("accessibility_disclosure_entry_click");
                SettingsActivity settingsActivity = this.activity;
                int dialogTheme = ThemeManager.dialogTheme(settingsActivity);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, dialogTheme);
                alertDialogBuilder.setTitle(R.string.accessibility_service_dialog_title);
                // Informational only: the OK button has no listener, so closing the dialog is the
                // only effect.
                alertDialogBuilder.setMessage(R.string.accessibility_service_dialog_message);
                alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                alertDialogBuilder.show();
                return;
            }
            case 13: {
                int defaultIndex = SettingsActivity.defaultIndex;
                AnalyticsLogger.logEvent("time_format_click");
                int zero = SharedPrefsHelper.ZERO;
                String currentFormat = "";
                // A null stored format is replaced by the empty string before the lookup.
                String storedFormat = SharedPrefsHelper.getString2(this.activity, "clip_time_format", "", "default");
                if (storedFormat != null) {
                    currentFormat = storedFormat;
                }
                SettingsActivity settingsActivity = this.activity;
                String[] stringArray = settingsActivity.getResources().getStringArray(R.array.time_format_items);
                stringArray.getClass();
                ArrayList labels = new ArrayList(stringArray.length);
                for (String format : stringArray) {
                    format.getClass();
                    // Only the display label of the raw "none" entry is localised. stringArray
                    // keeps the raw values, and that array, not the labels, goes to the listener,
                    // so the listener sees "none".
                    if (format.equals("none")) {
                        format = settingsActivity.getString(R.string.time_format_none);
                        format.getClass();
                    }
                    labels.add(format);
                }
                String[] items = (String[]) labels.toArray(new String[0]);
                // The lookup runs against the raw values, not the localised labels, so a stored
                // "none" still finds its row.
                int currentIndex = Arrays.asList(stringArray).indexOf(currentFormat);
                if (currentIndex >= 0) {
                    foundIndex = Integer.valueOf(currentIndex);
                } else {
                    foundIndex = null;
                }
                Integer found = (Integer) foundIndex;
                if (found != null) {
                    i = found.intValue();
                }
                int dialogTheme = ThemeManager.dialogTheme(settingsActivity);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, dialogTheme);
                String title = settingsActivity.getString(R.string.setting_change_time_format);
                ((DialogParams) alertDialogBuilder.params).title = title;
                alertDialogBuilder.setSingleChoiceItems((CharSequence[]) items, i, new SettingsClickListener2(i, stringArray, settingsActivity, (byte) 2));
                alertDialogBuilder.show();
                return;
            }
            case 14: {
                int defaultIndex = SettingsActivity.defaultIndex;
                AnalyticsLogger.logEvent("buy_me_coffee_click");
                Intent intent = new Intent(this.activity, (Class<?>) WebActivity.class);
                intent.putExtra("url", "https://buymeacoffee.com/sampleuser");
                intent.putExtra("title", "Buy me a coffee");
                this.activity.startActivity(intent);
                return;
            }
            case 15: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SwipeAction.Companion.getClass();
                SwipeAction currentAction = TypeDispatcher.getSwipeAction(this.activity);
                // SwipeAction.ALL fixes the row order; an action not found there falls back to the
                // DELETE row rather than row 0.
                List swipeActions = Arrays.asList(SwipeAction.ALL);
                int currentIndex = swipeActions.indexOf(currentAction);
                if (currentIndex >= 0) {
                    foundIndex = Integer.valueOf(currentIndex);
                } else {
                    foundIndex = null;
                }
                Integer found = (Integer) foundIndex;
                if (found != null) {
                    i = found.intValue();
                } else {
                    i = swipeActions.indexOf(SwipeAction.DELETE);
                }
                SettingsActivity settingsActivity = this.activity;
                ArrayList labels = new ArrayList(CollectionUtils.mapCollection(swipeActions, 10));
                Iterator iterator = swipeActions.iterator();
                while (iterator.hasNext()) {
                    labels.add(settingsActivity.getString(((SwipeAction) iterator.next()).swipeLabelRes));
                }
                String[] items = (String[]) labels.toArray(new String[0]);
                int dialogTheme = ThemeManager.dialogTheme(settingsActivity);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, dialogTheme);
                String title = settingsActivity.getString(R.string.setting_list_swipe);
                ((DialogParams) alertDialogBuilder.params).title = title;
                alertDialogBuilder.setSingleChoiceItems((CharSequence[]) items, i, new SettingsClickListener2(i, settingsActivity, swipeActions, (byte) 0));
                alertDialogBuilder.show();
                return;
            }
            case 16: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, ThemeManager.dialogTheme(settingsActivity));
                alertDialogBuilder.setTitle(R.string.setting_clip_font_size);
                List itemList = ScaleConfig.ALL;
                ArrayList labels = new ArrayList(CollectionUtils.mapCollection(itemList, 10));
                Iterator iterator = itemList.iterator();
                while (iterator.hasNext()) {
                    labels.add(settingsActivity.getString(((ScaleConfig) iterator.next()).labelRes));
                }
                CharSequence[] items = (CharSequence[]) labels.toArray(new String[0]);
                ScaleConfig.Companion.getClass();
                // Same pattern as the OCR language row, using the font-scale list and listener
                // mode 0.
                alertDialogBuilder.setSingleChoiceItems(items, itemList.indexOf(ScaleConfigReader.getCurrent(settingsActivity)), new OcrLanguageListener(itemList, settingsActivity, (byte) 0));
                alertDialogBuilder.show();
                return;
            }
            case 17: {
                int defaultIndex = SettingsActivity.defaultIndex;
                this.activity.handleBackPress();
                return;
            }
            case 18: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                int zero = SharedPrefsHelper.ZERO;
                // 30 is passed as the fallback retention when nothing is stored.
                int currentDays = SharedPrefsHelper.getInt2(30, settingsActivity, "trash_retention_days");
                // -1 is the "never" option: any value of 0 or less gets the never label, 1 gets
                // the singular label, and any other value uses the formatted string, so 15 is
                // shown as 15 days.
                List retentionDays = CollectionUtils.listOf(new Integer[]{1, 3, 7, 15, 30, 60, -1});
                ArrayList labels = new ArrayList(CollectionUtils.mapCollection(retentionDays, 10));
                Iterator iterator = retentionDays.iterator();
                while (iterator.hasNext()) {
                    int days = ((Number) iterator.next()).intValue();
                    labels.add(days <= 0 ? settingsActivity.getString(R.string.trash_retention_never) : days == 1 ? settingsActivity.getString(R.string.trash_retention_1_day) : settingsActivity.getString(R.string.trash_retention_days, Integer.valueOf(days)));
                }
                String[] items = (String[]) labels.toArray(new String[0]);
                int currentIndex = retentionDays.indexOf(Integer.valueOf(currentDays));
                if (currentIndex >= 0) {
                    foundIndex = Integer.valueOf(currentIndex);
                } else {
                    foundIndex = null;
                }
                Integer found = (Integer) foundIndex;
                if (found != null) {
                    i = found.intValue();
                } else {
                    // An unrecognised stored value, such as 14, preselects the 30-day row (index
                    // 4) rather than the first row.
                    i = retentionDays.indexOf((Object) 30);
                }
                int dialogTheme = ThemeManager.dialogTheme(settingsActivity);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity, dialogTheme);
                String title = settingsActivity.getString(R.string.setting_auto_clear_trash);
                ((DialogParams) alertDialogBuilder.params).title = title;
                alertDialogBuilder.setSingleChoiceItems((CharSequence[]) items, i, new SettingsClickListener2(i, retentionDays, settingsActivity, (byte) 3));
                alertDialogBuilder.show();
                return;
            }
            case 19: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                FragmentManager supportFragmentManager = settingsActivity.getSupportFragmentManager();
                // The guide sheet receives this callback, so the settings screen's auto-paste
                // status is refreshed whenever the sheet invokes it.
                Function0<Unit> syncAfterGuide = () -> { settingsActivity.refreshAutoPasteStatus(); return Unit.INSTANCE; };
                CrashlyticsHelper.showOnboardingSheet(supportFragmentManager, OnboardingMode.GUIDE, "settings", 0, syncAfterGuide);
                return;
            }
            case 20: {
                int defaultIndex = SettingsActivity.defaultIndex;
                RatingLauncher.launch(this.activity);
                AnalyticsLogger.logEvent("rate", new EventParam("source", "settings_page"));
                return;
            }
            default: {
                int defaultIndex = SettingsActivity.defaultIndex;
                SettingsActivity settingsActivity = this.activity;
                // The share text ends with the app's store listing link, built from this package
                // name.
                String shareText = "This Clipboard app is awesome\ud83d\udc4d \n "
                        .concat("https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName());
                Intent action = new Intent().setAction("android.intent.action.SEND");
                // Both the androidx and the legacy support-library keys are set, so a receiver
                // reading either one finds the caller.
                action.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", settingsActivity.getPackageName());
                action.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", settingsActivity.getPackageName());
                action.addFlags(524288);
                Context baseContext = settingsActivity;
                Activity callingActivity;
                // Unwrap the context until the hosting activity is found
                while (true) {
                    if (!(baseContext instanceof ContextWrapper)) {
                        // If the context chain ends without reaching an Activity, callingActivity
                        // stays null and the calling-activity extras are skipped.
                        callingActivity = null;
                        break;
                    }
                    if (baseContext instanceof Activity) {
                        callingActivity = (Activity) baseContext;
                        break;
                    }
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                }
                if (callingActivity != null) {
                    ComponentName componentName = callingActivity.getComponentName();
                    action.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    action.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                action.setType("text/plain");
                action.putExtra("android.intent.extra.TEXT", (CharSequence) shareText);
                action.setAction("android.intent.action.SEND");
                // Plain-text share only: any stream extra and clip data are removed and the lowest
                // flag bit is cleared, so only the text is sent.
                action.removeExtra("android.intent.extra.STREAM");
                action.setClipData(null);
                action.setFlags(action.getFlags() & (-2));
                // The share always goes through a chooser titled "Share Clipboard", and the share
                // is logged only after the chooser is started.
                settingsActivity.startActivity(Intent.createChooser(action, "Share Clipboard", null));
                AnalyticsLogger.logShare(ShareType.App);
                return;
            }
        }
    }
}
