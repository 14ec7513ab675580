package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.RecentClipsService;
import com.ralrofen.ship.clipboard.service.ShortcutService;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.ui.activity.TrashActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 统一点击事件处理器
 * <p>
 * 通过 {@code kind} 字段区分不同的点击逻辑
 * <p>
 * Kind 类型：
 * <ul>
 *     <li>0 - 清除输入框错误</li>
 *     <li>1 - 清除 EditText 文本</li>
 *     <li>3 - 关闭 Activity</li>
 *     <li>5 - 打开通知配置弹窗</li>
 *     <li>6 - 切换密码可见性</li>
 *     <li>7 - 停止 RecentClipsService</li>
 *     <li>8 - 悬浮窗点击</li>
 *     <li>其他 - 关闭 TrashActivity (finishAfterTransition)</li>
 * </ul>
 *
 * @see android.view.View.OnClickListener
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must be the type its kind casts to. A mismatch surfaces as ClassCastException only at
     * click time.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:  // 清除输入框错误
                ((InputFormFragment) target).inputLayout.setError(null);
                break;

            case 1: // 清除 EditText 文本
                // can't compile: ClearTextDelegate is Material's ClearTextEndIconDelegate, package-private in Material
                // 1.12.0 with a private editText (Material runs its clear-text end icon itself).
                // EditText editText = ((ClearTextDelegate) target).editText;
                // // Without an editText nothing happens. With one, the icon is refreshed even when
                // // getText returned null.
                // if (editText != null) {
                //     Editable text = editText.getText();
                //     if (text != null) {
                //         text.clear();
                //     }
                //     ((ClearTextDelegate) target).refreshIcon();
                // }
                break;

            case 2:
                ((RatingDialog) target).dismissDialog();
                break;

            case 3: // 关闭 Activity
                Activity activity = ((Fragment) target).getActivity();
                // With no host activity the click does nothing.
                if (activity != null) {
                    activity.finish();
                }
                break;

            case 4:
                ((MenuController) target).close();
                break;

            case 5: // 通知设置
                NotificationSetting entry = (NotificationSetting) target;
                SettingsActivity settingsActivity = (SettingsActivity) entry.activity;

                // Logged before the Pro check, so clicks from non-Pro users count too.
                AnalyticsLogger.logEvent("notification_action_click");

                // Non-Pro users only see the subscription dialog, and no settings dialog follows.
                if (!ClipSettings.isProUser()) {
                    new SubscriptionFragment().show(settingsActivity.getSupportFragmentManager(), "SubscriptionFragment");
                    break;
                }

                boolean trialInitialized = TrialManager.trialActive;
                TrialManager.showTrialNotice(settingsActivity);

                NotificationAction notifyAction = (NotificationAction) entry.notifyAction;
                if (notifyAction == null) {
                    // A missing notifyAction always ends in an exception, and the dialog is never
                    // shown.
                    Intrinsics.throwUninitializedPropertyAccessException("notifyAction");
                    throw null;
                }

                // Ordinal 0 preselects item 0 and ordinal 1 preselects item 1. Any other ordinal
                // is reported and the click ends without a dialog.
                int selected = 1;
                int actionIndex = notifyAction.ordinal();
                if (actionIndex == 0) {
                    selected = 0;
                } else if (actionIndex != 1) {
                    UnreachableKt.unreachable();
                    return;
                }

                int themeId = ThemeManager.dialogTheme(settingsActivity);
                ChoiceDialogBuilder dlgBuilder = new ChoiceDialogBuilder(settingsActivity, themeId);
                String actionName = settingsActivity.getString(R.string.setting_notification_config);
                ((DialogParams) dlgBuilder.params).title = actionName;
                // The listener gets the preselected index along with the panel.
                dlgBuilder.setSingleChoiceItems(settingsActivity.getResources().getStringArray(R.array.notification_action_items), selected, new OptionClickListener(selected, 2, entry));
                dlgBuilder.show();
                break;

            case 6: // 密码切换
                // can't compile: PasswordToggleDelegate is Material's PasswordToggleEndIconDelegate, package-private in
                // Material 1.12.0 (Material runs its password toggle end icon itself).
                // PasswordToggleDelegate entry2 = (PasswordToggleDelegate) target;
                // TextView textView = entry2.textView;
                // if (textView != null) {
                //     // Read before the transformation swap so the cursor can be put back. A
                //     // negative value means there is no selection, and nothing is restored.
                //     int selectionEnd = textView.getSelectionEnd();
                //     TextView textView2 = entry2.textView;
                //     boolean isPwd = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                //     TextView textView3 = entry2.textView;
                //     if (isPwd) {
                //         textView3.setTransformationMethod(null);
                //     } else {
                //         textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                //     }
                //     if (selectionEnd >= 0) {
                //         entry2.textView.setSelection(selectionEnd);  // 保持光标位置
                //     }
                //     entry2.refreshIcon();
                // }
                break;

            case 7: // 停止服务
                RecentClipsService recentClipsService = (RecentClipsService) target;

                int recentClipsInit = RecentClipsService.initToken;
                recentClipsService.stopSelf();
                break;

            case 8:  // 悬浮窗点击
                ShortcutService shortcutService = (ShortcutService) target;

                int shortcutInit = ShortcutService.initToken;
                AnalyticsLogger.logEvent("floating_window_click");

                Application application = shortcutService.getApplication();
                application.getClass();

                // A null result falls back to "OpenApp". A stored name that is not a
                // ShortcutAction constant makes valueOf throw IllegalArgumentException.
                String string = SharedPrefsHelper.getString2(application, "shortcut_action", "OpenApp", "default");

                int shortcutIndex = ShortcutAction.valueOf(string != null ? string : "OpenApp").ordinal();

                // Ordinal 0 opens MainActivity and stops this service. Ordinal 1 starts
                // RecentClipsService and leaves this one running. Any other ordinal is reported.
                if (shortcutIndex == 0) {
                    Intent intent = new Intent(shortcutService, MainActivity.class);
                    intent.addFlags(268435456);
                    shortcutService.startActivity(intent);
                    shortcutService.stopSelf();
                } else if (shortcutIndex == 1) {
                    shortcutService.startService(new Intent(shortcutService, RecentClipsService.class));
                } else {
                    UnreachableKt.unreachable();
                }
                break;

            default: // 关闭 TrashActivity
                // Every kind other than 0 to 8 lands here, so target must be a TrashActivity.
                TrashActivity trashActivity = (TrashActivity) target;

                int trashInit = TrashActivity.initToken;
                trashActivity.finishAfterTransition();
                break;
        }
    }
}
