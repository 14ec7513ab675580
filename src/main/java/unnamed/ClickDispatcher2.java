package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.RecentClipsService;
import com.ralrofen.ship.clipboard.service.ShortcutService;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.ScreenOcrActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.ui.activity.TrashActivity;

/**
 * One listener serves many buttons. The type byte picks how target is cast and used, so a type
 * paired with the wrong target throws ClassCastException. Any type above 9 falls to the default
 * branch.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    public final byte type;

    public final Object target;

    public ClickDispatcher2(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.type) {
            case 0:
                ((ClickAction) this.target).perform();
                return;
            case 1:
                ((PhoneVerificationFragment) this.target).phoneLayout.setError(null);
                return;
            case 2:
                ClearTextAction clearTextAction = (ClearTextAction) this.target;
                if (clearTextAction.editText != null) {
                    Editable text = clearTextAction.editText.getText();
                    // Focus returns to the field only if the clicked view held it. The text is
                    // cleared before refreshState so the refresh sees the empty field.
                    if (view.hasFocus()) {
                        clearTextAction.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    clearTextAction.refreshState();
                    return;
                }
                return;
            case 3:
                ((DesktopTrialDialogFragment) this.target).dismissDialog(false, false);
                return;
            case 4:
                ((View) this.target).performClick();
                return;
            case 5:
                ((TapAction) this.target).onTap();
                return;
            case 6:
                FolderClipsFragment folderClipsFragment = (FolderClipsFragment) this.target;
                folderClipsFragment.closeSelf();
                Activity m = folderClipsFragment.getHostActivity();
                if (m != null) {
                    m.finish();
                    return;
                }
                return;
            case 7:
                NotificationActionRow row = (NotificationActionRow) this.target;
                SettingsActivity activity = (SettingsActivity) row.activity;
                AnalyticsLogger.logEvent("notification_action_click");
                // While the floating window is disabled, the click opens the paywall instead of
                // the settings dialog.
                if (!ClipSettings.isFloatingWindowEnabled()) {
                    PaywallLauncher.launchPaywall(activity, "notification_action", PaywallSource.FEATURE_GATE, null, 12);
                } else {
                    boolean z = SettingsHelper.initialized;
                    SettingsHelper.prepare(activity);
                    NotifyAction notifyAction = (NotifyAction) row.notifyAction;
                    if (notifyAction != null) {
                        // Ordinals 0 and 1 become the preselected choice index; any other ordinal
                        // fails.
                        int ordinal = notifyAction.ordinal();
                        if (ordinal == 0) {
                            i = 0;
                        } else if (ordinal == 1) {
                            i = 1;
                        } else {
                            Unreachable.fail();
                            return;
                        }
                        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(activity, DialogThemes.resolve(activity));
                        ((DialogParams) builder.params).title = activity.getString(R.string.setting_notification_config);
                        builder.setSingleChoiceItems(activity.getResources().getStringArray(R.array.notification_action_items), i, new ChoiceListener((byte) 0, i, row));
                        builder.show();
                        return;
                    }
                    // A null notifyAction throws here instead of opening the dialog.
                    NullChecks.throwUninitialized("notifyAction");
                    throw null;
                }
                return;
            case 8:
                PasswordToggleAction toggleAction = (PasswordToggleAction) this.target;
                TextView textView2 = toggleAction.textView;
                if (textView2 != null) {
                    // The cursor position is saved because swapping the transformation method may
                    // move it. A value of -1 means there was none, so nothing is restored.
                    int selectionEnd = textView2.getSelectionEnd();
                    TextView textView3 = toggleAction.textView;
                    boolean z2 = true;
                    if (textView3 == null || !(textView3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z2 = false;
                    }
                    TextView textView4 = toggleAction.textView;
                    if (z2) {
                        textView4.setTransformationMethod(null);
                    } else {
                        textView4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleAction.textView.setSelection(selectionEnd);
                    }
                    toggleAction.refreshState();
                    return;
                }
                return;
            case 9:
                ShortcutService shortcutService = (ShortcutService) this.target;
                int i2 = ShortcutService.stableFlags;
                AnalyticsLogger.logEvent("floating_window_click");
                Application application = shortcutService.getApplication();
                application.getClass();
                int ordinal2 = FloatingWindowSettings.getClickAction(application).ordinal();
                if (ordinal2 == 0) {
                    Intent intent = new Intent(shortcutService, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service
                    // context. Only this branch stops the service.
                    intent.addFlags(268435456);
                    shortcutService.startActivity(intent);
                    shortcutService.stopSelf();
                    return;
                } else if (ordinal2 == 1) {
                    shortcutService.startService(new Intent(shortcutService, RecentClipsService.class));
                    return;
                } else if (ordinal2 == 2) {
                    int i4 = ScreenOcrActivity.stableFlags;
                    shortcutService.startActivity(ScreenOcrIntents.create(shortcutService));
                    return;
                } else {
                    Unreachable.fail();
                    return;
                }
            default:
                TrashActivity trashActivity = (TrashActivity) this.target;
                int i3 = TrashActivity.stableFlags;
                trashActivity.finishAfterTransition();
                return;
        }
    }
}
