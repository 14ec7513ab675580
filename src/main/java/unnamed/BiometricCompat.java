/*
 * Forwards an authenticator-flag query to the platform BiometricManager and returns its status
 * code unchanged.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;

public abstract class BiometricCompat {
    public static int canAuthenticate(BiometricManager biometricManager, int flags) {
        return biometricManager.canAuthenticate(flags);
    }
}
