/*
 * Wraps KeyguardManager.createConfirmDeviceCredentialIntent with the given title and description;
 * the platform returns null when the device has no secure lock.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Intent;

public abstract class DeviceCredentialHelper {
    public static Intent createCredentialIntent(KeyguardManager keyguardManager, CharSequence title, CharSequence description) {
        return keyguardManager.createConfirmDeviceCredentialIntent(title, description);
    }
}
