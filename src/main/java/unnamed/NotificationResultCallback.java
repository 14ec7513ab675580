package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Back from the notification settings: the switch turns on if notifications are now allowed. */
public final class NotificationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final NotificationSetting setting;
    public final byte kind;

    public NotificationResultCallback(NotificationSetting setting, byte kind) {
        this.setting = setting;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        setting.onPermissionResult();
    }
}
