/*
 * Shared dialog click handler that dispatches on kind to one of four behaviours for settings
 * screens and an email-link activity. Kinds 0, 2 and the default treat option as the currently
 * selected choice. Clicking that choice again only dismisses the dialog, while another index
 * stores a new theme, notification action or shortcut action, shows it and dismisses. Kind 1
 * ignores the clicked index and finishes the email-link activity with option as its code. The
 * target is cast per kind, so pairing the wrong target with a kind fails with ClassCastException
 * on the first click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final int option;
    public final Object target;

    /**
     * The argument order matters here: the first int is the option and the second is the kind.
     */
    public OptionClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.option = i;
        this.target = obj;
    }

    /**
     * Fixes kind at 1, the branch that finishes the given activity.
     */
    public OptionClickListener(EmailLinkCatcherActivity emailLinkCatcherActivity, int i) {
        this.kind = 1;
        this.target = emailLinkCatcherActivity;
        this.option = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Owner themeOwner = (Owner) this.target;
                int i = this.option;
                // Indexes 0 to 4 map to the themes in list order. Any other differing index keeps
                // the existing theme but still saves and reapplies it. Example: with current
                // option 1, a click on 3 sets DEEP_DARK.
                if (which != i) {
                    if (which == 0) {
                        themeOwner.appTheme = AppTheme.SYSTEM;
                    } else if (which == 1) {
                        themeOwner.appTheme = AppTheme.LIGHT;
                    } else if (which == 2) {
                        themeOwner.appTheme = AppTheme.DARK;
                    } else if (which == 3) {
                        themeOwner.appTheme = AppTheme.DEEP_DARK;
                    } else if (which == 4) {
                        themeOwner.appTheme = AppTheme.HALLOWEEN;
                    }
                    // The theme is saved before it is applied. The cast below throws
                    // ClassCastException unless the owner's context is an Activity.
                    themeOwner.saveTheme((AppTheme) themeOwner.appTheme);
                    Context context = themeOwner.context;
                    context.getClass();
                    ThemeManager.applyTheme((Activity) context, (AppTheme) themeOwner.appTheme, new ClickAction(themeOwner, 2));
                }
                dialog.dismiss();
                break;
            case 1:
                EmailLinkCatcherActivity emailLinkCatcherActivity = (EmailLinkCatcherActivity) this.target;
                int i2 = EmailLinkCatcherActivity.classMarker;
                // option is passed as the finish code, and this branch does not dismiss the
                // dialog.
                emailLinkCatcherActivity.finish(this.option, null);
                break;
            case 2:
                NotificationSetting notifyOwner = (NotificationSetting) this.target;
                int i3 = this.option;
                if (which != i3) {
                    if (which == 0) {
                        notifyOwner.notifyAction = NotificationAction.OpenApp;
                        notifyOwner.saveAction();
                        // The field was just assigned, so the null check mirrors a
                        // late-initialised property and its throw branch cannot run here.
                        NotificationAction action = notifyOwner.notifyAction;
                        if (action != null) {
                            notifyOwner.showAction(action);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("notifyAction");
                            throw null;
                        }
                    } else if (which == 1) {
                        // Without overlay permission, the settings screen is launched and the
                        // method returns. Nothing is stored, the dialog stays open and the
                        // notification is not applied again.
                        Context activity = (SettingsActivity) notifyOwner.activity;
                        if (!Settings.canDrawOverlays(activity)) {
                            // The package: URI points the overlay-permission screen at this app's
                            // own entry.
                            notifyOwner.permissionLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())));
                            return;
                        } else {
                            notifyOwner.notifyAction = NotificationAction.PopupRecent;
                            notifyOwner.saveAction();
                            NotificationAction action = notifyOwner.notifyAction;
                            if (action != null) {
                                notifyOwner.showAction(action);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("notifyAction");
                                throw null;
                            }
                        }
                    }
                    // Reached after index 0, after index 1 when the permission is held, and after
                    // any other differing index. That last case changes nothing but still
                    // reapplies the notification when posting is allowed.
                    if (notifyOwner.helper.canPost()) {
                        notifyOwner.helper.apply();
                    }
                }
                dialog.dismiss();
                break;
            default:
                ShortcutSettingsPresenter shortcutOwner = (ShortcutSettingsPresenter) this.target;
                SettingsActivity settingsActivity = (SettingsActivity) shortcutOwner.activity;
                int i4 = this.option;
                // Only indexes 0 and 1 change the shortcut action, and any other differing index
                // just dismisses the dialog.
                if (which != i4) {
                    if (which == 0) {
                        ShortcutAction openApp = ShortcutAction.OpenApp;
                        shortcutOwner.shortcutAction = openApp;
                        // The enum name is persisted, so renaming a ShortcutAction constant orphans
                        // previously saved values.
                        PreferenceUtils.putValue(settingsActivity, "shortcut_action", openApp.name(), null, 24);
                        ShortcutAction action2 = shortcutOwner.shortcutAction;
                        if (action2 != null) {
                            shortcutOwner.showAction(action2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("shortcutAction");
                            throw null;
                        }
                    } else if (which == 1) {
                        ShortcutAction popupRecent = ShortcutAction.PopupRecent;
                        shortcutOwner.shortcutAction = popupRecent;
                        // Uses the same key and arguments as the OpenApp branch, so both choices
                        // write one stored setting.
                        PreferenceUtils.putValue(settingsActivity, "shortcut_action", popupRecent.name(), null, 24);
                        ShortcutAction action3 = shortcutOwner.shortcutAction;
                        if (action3 != null) {
                            shortcutOwner.showAction(action3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("shortcutAction");
                            throw null;
                        }
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
