/*
 * Handles clicks on four shortcut settings rows of SettingsActivity, one listener per row chosen
 * by the type byte: 0 is action, 1 is size, 2 is opacity and any other value is show mode. Each
 * branch logs an analytics event. When ClipSettings.isFloatingWindowEnabled() is false, it opens
 * the paywall with a row-specific placement and stops. Otherwise it marks the activity's dialog as
 * active, opens a single-choice dialog with the current value checked, and leaves saving the
 * choice to the listener it passes in.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutSettingsClickListener
        implements View.OnClickListener {
    public final byte type;
    public final ShortcutSettingsPresenter presenter;

    public ShortcutSettingsClickListener(ShortcutSettingsPresenter presenter, byte type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        int selected = 0;
        switch (this.type) {
            case 0: {
                SettingsActivity settingsActivity = this.presenter.activity;
                AnalyticsLogger.logEvent("shortcut_action_click");
                if (!ClipSettings.isFloatingWindowEnabled()) {
                    PaywallLauncher.launchPaywall(settingsActivity, "shortcut_action", PaywallPlacement.FEATURE_GATE, null, 12);
                    return;
                }
                DialogHelper.setActiveDialog(settingsActivity);
                ShortcutAction action = this.presenter.shortcutAction;
                if (action == null) {
                    // shortcutAction is a late-initialized property, so reading it unset throws
                    // here; the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("shortcutAction");
                    throw null;
                }
                List entries = ShortcutAction.entries;
                int indexOf = entries.indexOf(action);
                int theme = ThemeManager.dialogTheme(settingsActivity);
                ChoiceDialogBuilder builder = new ChoiceDialogBuilder(settingsActivity, theme);
                String title = settingsActivity.getString(R.string.setting_shortcut_config);
                ((DialogParams) builder.params).title = title;
                // Labels are built in entries order, so row i of the dialog is entries.get(i) and
                // indexOf lines up with the checked row.
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
                java.util.Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    list.add(this.presenter.actionLabel((ShortcutAction) iterator.next()));
                }
                builder.setSingleChoiceItems((CharSequence[]) list.toArray(new String[0]), indexOf, new SettingsClickListener2(indexOf, this.presenter, entries, (byte) 4));
                builder.show();
                return;
            }

            case 1: {
                SettingsActivity settingsActivity = this.presenter.activity;
                AnalyticsLogger.logEvent("shortcut_size_click");
                if (!ClipSettings.isFloatingWindowEnabled()) {
                    PaywallLauncher.launchPaywall(settingsActivity, "shortcut_size", PaywallPlacement.FEATURE_GATE, null, 12);
                    return;
                }
                DialogHelper.setActiveDialog(settingsActivity);
                String[] sizes = FloatingWindowUtils.SIZE_NAMES;
                // When no size preference is stored, the read falls back to sizes[1].
                String string2 = SharedPrefsHelper.getString2(settingsActivity, "floating_window_size", sizes[1], "default");
                int j = java.util.Arrays.asList(sizes).indexOf(string2);
                // A stored name that is not in SIZE_NAMES also falls back to index 1.
                if (j == -1) {
                    j = 1;
                }
                int theme2 = ThemeManager.dialogTheme(settingsActivity);
                ChoiceDialogBuilder builder2 = new ChoiceDialogBuilder(settingsActivity, theme2);
                String title2 = settingsActivity.getString(R.string.setting_shortcut_size);
                ((DialogParams) builder2.params).title = title2;
                builder2.setSingleChoiceItems((CharSequence[]) sizes, j, new PresenterClickListener(this.presenter, (byte) 1));
                builder2.show();
                return;
            }
            case 2: {
                SettingsActivity settingsActivity2 = this.presenter.activity;
                AnalyticsLogger.logEvent("shortcut_alpha_click");
                if (ClipSettings.isFloatingWindowEnabled()) {
                    DialogHelper.setActiveDialog(settingsActivity2);
                    String[] effects = {"100%", "90%", "80%", "70%", "60%", "50%", "40%", "30%"};
                    // Parallel to effects: index i shows effects[i] and stands for the alpha
                    // icons[i].
                    float[] icons = {1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f};
                    float currentAlpha = SharedPrefsHelper.getFloatingWindowAlpha(settingsActivity2);
                    // find the option matching the stored alpha, -1 if none
                    int found = 0;
                    while (true) {
                        if (found >= 8) {
                            found = -1;
                            break;
                        }
                        // Floats are compared with a 0.01 tolerance. A stored 0.7f matches index
                        // 3, while 0.75f matches nothing, so the dialog starts on 100% (selected
                        // is still 0 here).
                        if (Math.abs(icons[found] - currentAlpha) < 0.01f) {
                            break;
                        }
                        found++;
                    }
                    int j2 = found != -1 ? found : selected;
                    int theme3 = ThemeManager.dialogTheme(settingsActivity2);
                    ChoiceDialogBuilder builder3 = new ChoiceDialogBuilder(settingsActivity2, theme3);
                    String title3 = settingsActivity2.getString(R.string.setting_shortcut_alpha);
                    ((DialogParams) builder3.params).title = title3;
                    builder3.setSingleChoiceItems((CharSequence[]) effects, j2, new AlphaChoiceListener(icons, this.presenter, effects));
                    builder3.show();
                    return;
                } else {
                    PaywallLauncher.launchPaywall(settingsActivity2, "shortcut_opacity", PaywallPlacement.FEATURE_GATE, null, 12);
                    return;
                }
            }
            default: {
                SettingsActivity settingsActivity3 = this.presenter.activity;
                AnalyticsLogger.logEvent("shortcut_show_mode_click");
                if (!ClipSettings.isFloatingWindowEnabled()) {
                    PaywallLauncher.launchPaywall(settingsActivity3, "shortcut_show_mode", PaywallPlacement.FEATURE_GATE, null, 12);
                    return;
                }
                DialogHelper.setActiveDialog(settingsActivity3);
                String[] modes = {settingsActivity3.getString(R.string.setting_shortcut_show_mode_after_exit), settingsActivity3.getString(R.string.setting_shortcut_show_mode_keyboard)};
                // Maps showMode's ordinal to the checked row: ordinal 0 keeps selected at 0 and
                // ordinal 1 sets it to 1. Any other ordinal goes to noWhenBranchMatched and no
                // dialog opens.
                int ordinal = this.presenter.showMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        UnreachableKt.noWhenBranchMatched();
                        return;
                    }
                    selected = 1;
                }
                ChoiceDialogBuilder builder = new ChoiceDialogBuilder(settingsActivity3, ThemeManager.dialogTheme(settingsActivity3));
                String title5 = settingsActivity3.getString(R.string.setting_shortcut_show_mode);
                ((DialogParams) builder.params).title = title5;
                // The listener is given the starting index together with the presenter.
                builder.setSingleChoiceItems((CharSequence[]) modes, selected, new IndexedChoiceListener((byte) 1, selected, this.presenter));
                builder.show();
                return;
            }
        }
    }
}
