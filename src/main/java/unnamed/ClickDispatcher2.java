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

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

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
                ((AutoPasteSetting) this.target).perform();
                return;
            case 1:
                // Waits for PhoneVerificationFragment (FirebaseUI's phone sign-in, not in the build):
                // ((PhoneVerificationFragment) this.target).phoneLayout.setError(null);
                return;
            case 2:
                // Waits for ClearTextAction (Material's clear-text end icon, which Material runs itself):
                // ClearTextAction clearTextAction = (ClearTextAction) this.target;
                // if (clearTextAction.editText != null) {
                //     Editable text = clearTextAction.editText.getText();
                //     // Focus returns to the field only if the clicked view held it. The text is
                //     // cleared before refreshState so the refresh sees the empty field.
                //     if (view.hasFocus()) {
                //         clearTextAction.editText.requestFocus();
                //     }
                //     if (text != null) {
                //         text.clear();
                //     }
                //     clearTextAction.refreshState();
                //     return;
                // }
                return;
            case 3:
                ((DialogFragment) this.target).dismiss();
                return;
            case 4:
                ((View) this.target).performClick();
                return;
            case 5:
                // Waits for TapAction (nothing in the tree makes this case):
                // ((TapAction) this.target).onTap();
                return;
            case 6:
                FolderClipsFragment folderClipsFragment = (FolderClipsFragment) this.target;
                folderClipsFragment.exitSelectionMode();
                Activity m = folderClipsFragment.getActivity();
                if (m != null) {
                    m.finish();
                    return;
                }
                return;
            case 7:
                NotificationSetting row = (NotificationSetting) this.target;
                SettingsActivity activity = row.activity;
                AnalyticsLogger.logEvent("notification_action_click");
                // While the floating window is disabled, the click opens the paywall instead of
                // the settings dialog.
                if (!ClipSettings.isFloatingWindowEnabled()) {
                    PaywallLauncher.launchPaywall(activity, "notification_action", PaywallPlacement.FEATURE_GATE, null, 12);
                } else {
                    DialogHelper.setActiveDialog(activity);
                    NotificationAction notifyAction = row.notifyAction;
                    if (notifyAction != null) {
                        // Ordinals 0 and 1 become the preselected choice index; any other ordinal
                        // fails.
                        int ordinal = notifyAction.ordinal();
                        if (ordinal == 0) {
                            i = 0;
                        } else if (ordinal == 1) {
                            i = 1;
                        } else {
                            UnreachableKt.unreachable();
                            return;
                        }
                        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(activity, ThemeManager.dialogTheme(activity));
                        ((DialogParams) builder.params).title = activity.getString(R.string.setting_notification_config);
                        builder.setSingleChoiceItems(activity.getResources().getStringArray(R.array.notification_action_items), i, new OptionClickListener(i, 2, row));
                        builder.show();
                        return;
                    }
                    // A null notifyAction throws here instead of opening the dialog.
                    Intrinsics.throwUninitializedPropertyAccessException("notifyAction");
                    throw null;
                }
                return;
            case 8:
                // Waits for PasswordToggleAction (Material's password toggle end icon, which Material runs itself):
                // PasswordToggleAction toggleAction = (PasswordToggleAction) this.target;
                // TextView textView2 = toggleAction.textView;
                // if (textView2 != null) {
                //     // The cursor position is saved because swapping the transformation method may
                //     // move it. A value of -1 means there was none, so nothing is restored.
                //     int selectionEnd = textView2.getSelectionEnd();
                //     TextView textView3 = toggleAction.textView;
                //     boolean z2 = true;
                //     if (textView3 == null || !(textView3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                //         z2 = false;
                //     }
                //     TextView textView4 = toggleAction.textView;
                //     if (z2) {
                //         textView4.setTransformationMethod(null);
                //     } else {
                //         textView4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                //     }
                //     if (selectionEnd >= 0) {
                //         toggleAction.textView.setSelection(selectionEnd);
                //     }
                //     toggleAction.refreshState();
                //     return;
                // }
                return;
            case 9:
                ShortcutService shortcutService = (ShortcutService) this.target;
                int i2 = ShortcutService.stableFlags;
                AnalyticsLogger.logEvent("floating_window_click");
                Application application = shortcutService.getApplication();
                application.getClass();
                int ordinal2 = FloatingWindowUtils.getShortcutAction(application).ordinal();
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
                    UnreachableKt.unreachable();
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
