/*
 * Single-argument callback for SettingsActivity whose kind byte picks the action. Kinds 0 and 1
 * show a positive timestamp in the export or import time field. Kind 2 shows the auto-backup
 * layout only when the pair's first Boolean is false, then refreshes auto-backup if its renderer
 * exists. Any other kind forwards a back press to the activity, and every branch returns Unit. The
 * binding must be set before kinds 0 to 2 reach it, or Kotlin's uninitialized-property exception
 * is thrown.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.util.Date;

public final class SettingsUpdateHandler implements Callback3 {
    public final byte kind;
    public final SettingsActivity activity;

    public SettingsUpdateHandler(SettingsActivity settingsActivity, byte b) {
        this.kind = b;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (b) {
            case 0:
                Long l = (Long) obj;
                int i = SettingsActivity.defaultIndex;
                // Zero and negative values are skipped and the field keeps its current text; a
                // positive value is formatted with timeFormat.
                if (l.longValue() > 0) {
                    ActivitySettingsBinding binding = settingsActivity.binding;
                    if (binding != null) {
                        // Date reads the Long as milliseconds since the epoch.
                        binding.exportTime.setText(settingsActivity.timeFormat.format(new Date(l.longValue())));
                        break;
                    } else {
                        // This call always throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            case 1:
                Long l2 = (Long) obj;
                int i2 = SettingsActivity.defaultIndex;
                // Same rule as kind 0, but the value goes to the import time field.
                if (l2.longValue() > 0) {
                    ActivitySettingsBinding binding2 = settingsActivity.binding;
                    if (binding2 != null) {
                        binding2.importTime.setText(settingsActivity.timeFormat.format(new Date(l2.longValue())));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            case 2:
                kotlin.Pair eventParam = (kotlin.Pair) obj;
                int i3 = SettingsActivity.defaultIndex;
                // Only the pair's first element is read, and it must be a non-null Boolean.
                boolean booleanValue = ((Boolean) eventParam.getFirst()).booleanValue();
                ActivitySettingsBinding binding3 = settingsActivity.binding;
                if (binding3 != null) {
                    // true hides the layout with GONE, and false shows it.
                    binding3.autoBackupLayout.setVisibility(!booleanValue ? View.VISIBLE : View.GONE);
                    // The refresh runs only once the renderer exists; before that, only the
                    // visibility change applies.
                    if (settingsActivity.autoBackupSwitchRenderer != null) {
                        settingsActivity.refreshAutoBackup();
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                androidx.activity.OnBackPressedCallback callback = (androidx.activity.OnBackPressedCallback) obj;
                int i4 = SettingsActivity.defaultIndex;
                // The callback is only null-checked; the activity handles the back press itself.
                callback.getClass();
                settingsActivity.handleBackPress();
                break;
        }
        return unit;
    }
}
