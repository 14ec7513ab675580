// Renamed internals of androidx.biometric (served, 1.1.0) that DrawerClickListener's safe box branch calls:
// the library keeps its BiometricFragment's view model, handler, authenticate and show-prompt runnable to its
// own package, so this public face of that fragment stands in the package and hands each call on to the
// library's own members, which show the prompt and answer the client's callback.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;

public class BiometricAuthFragment extends BiometricFragment {
    public final PromptViewModel viewModel = new PromptViewModel();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Whether the prompt's authenticators (with its crypto object) take the device credential. */
    public boolean isDeviceCredentialAllowed() {
        return AuthenticatorUtils.isDeviceCredentialAllowed(
                AuthenticatorUtils.getConsolidatedAuthenticators(viewModel.promptInfo, viewModel.crypto));
    }

    /** The device credential screen: the library's authenticate launches it when no biometric can be used. */
    public void showAuthenticatorDialog() {
        authenticate();
    }

    /** Runs the library's authentication with the prompt info and crypto object set on the view model. */
    public void authenticate() {
        authenticate(viewModel.promptInfo, viewModel.crypto);
    }

    /** What the click sets before authenticating. */
    public static final class PromptViewModel {
        public BiometricPrompt.PromptInfo promptInfo;
        public BiometricPrompt.CryptoObject crypto;
        public CharSequence negativeText;
        public boolean isCredentialRequested;
        public boolean isAuthenticating;
    }

    /** Authenticates again once a running authentication had its time. */
    public static final class PromptRunnable implements Runnable {
        private final BiometricAuthFragment fragment;

        public PromptRunnable(BiometricAuthFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.authenticate();
        }
    }
}
