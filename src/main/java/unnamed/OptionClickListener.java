package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/**
 * One dialog click handler. kind picks the dialog (theme, email link, notification action or
 * shortcut action), and target is cast to that dialog's owner type.
 */
public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final int option;
    public final Object target;

    /**
     * The first argument is the option and the second is the kind, which is the reverse of the
     * field order.
     */
    public OptionClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.option = i;
        this.target = obj;
    }

    public OptionClickListener(EmailLinkCatcherActivity emailLinkCatcherActivity, int i) {
        this.kind = 1;
        this.target = emailLinkCatcherActivity;
        this.option = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                as1 themeOwner = (as1) this.target;
                int i = this.option;
                // option holds the currently chosen index. Picking it again changes nothing, but
                // the dialog is still dismissed.
                if (which != i) {
                    // Indices above 4 leave the previous theme in place, and that theme is still
                    // reapplied below.
                    if (which == 0) {
                        themeOwner.g = AppTheme.SYSTEM;
                    } else if (which == 1) {
                        themeOwner.g = AppTheme.LIGHT;
                    } else if (which == 2) {
                        themeOwner.g = AppTheme.DARK;
                    } else if (which == 3) {
                        themeOwner.g = AppTheme.DEEP_DARK;
                    } else if (which == 4) {
                        themeOwner.g = AppTheme.HALLOWEEN;
                    }
                    themeOwner.b((AppTheme) themeOwner.g);
                    Context context = themeOwner.a;
                    context.getClass();
                    mb.t(context, (AppTheme) themeOwner.g, new sr1(themeOwner, 2));
                }
                dialog.dismiss();
                break;
            case 1:
                EmailLinkCatcherActivity emailLinkCatcherActivity = (EmailLinkCatcherActivity) this.target;
                int i2 = EmailLinkCatcherActivity.u;
                // The tapped index is ignored and only the stored option is passed on.
                emailLinkCatcherActivity.o(this.option, null);
                break;
            case 2:
                mm notifyOwner = (mm) this.target;
                int i3 = this.option;
                if (which != i3) {
                    if (which == 0) {
                        notifyOwner.f = gh4.OpenApp;
                        notifyOwner.e();
                        gh4 action = (gh4) notifyOwner.f;
                        if (action != null) {
                            notifyOwner.f(action);
                        } else {
                            CoroutineBuilders.Z("notifyAction");
                            throw null;
                        }
                    } else if (which == 1) {
                        // Without overlay permission, the settings screen is launched and the
                        // method returns. Nothing is stored, the dialog stays open and the yg4
                        // step is skipped.
                        Context activity = (SettingsActivity) notifyOwner.a;
                        if (!Settings.canDrawOverlays(activity)) {
                            ((o5) notifyOwner.e).a(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())));
                            return;
                        } else {
                            notifyOwner.f = gh4.PopupRecent;
                            notifyOwner.e();
                            gh4 action = (gh4) notifyOwner.f;
                            if (action != null) {
                                notifyOwner.f(action);
                            } else {
                                CoroutineBuilders.Z("notifyAction");
                                throw null;
                            }
                        }
                    }
                    // Runs for any changed choice except the permission-request path.
                    if (oo2.a()) {
                        ((yg4) notifyOwner.b).a();
                    }
                }
                dialog.dismiss();
                break;
            default:
                // Handles every kind other than 0, 1 and 2.
                wu shortcutOwner = (wu) this.target;
                SettingsActivity settingsActivity = (SettingsActivity) shortcutOwner.b;
                int i4 = this.option;
                if (which != i4) {
                    if (which == 0) {
                        px5 openApp = px5.OpenApp;
                        shortcutOwner.k = openApp;
                        // The enum name is persisted, so renaming a px5 constant orphans
                        // previously saved values.
                        PreferenceUtils.putValue(settingsActivity, "shortcut_action", openApp.name(), null, 24);
                        px5 action2 = (px5) shortcutOwner.k;
                        if (action2 != null) {
                            shortcutOwner.h(action2);
                        } else {
                            CoroutineBuilders.Z("shortcutAction");
                            throw null;
                        }
                    } else if (which == 1) {
                        px5 popupRecent = px5.PopupRecent;
                        shortcutOwner.k = popupRecent;
                        PreferenceUtils.putValue(settingsActivity, "shortcut_action", popupRecent.name(), null, 24);
                        px5 action3 = (px5) shortcutOwner.k;
                        if (action3 != null) {
                            shortcutOwner.h(action3);
                        } else {
                            CoroutineBuilders.Z("shortcutAction");
                            throw null;
                        }
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
