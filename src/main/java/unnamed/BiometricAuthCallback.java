/*
 * Adapts the platform biometric prompt callbacks to a TextEventHandler. Errors are forwarded as
 * code and message, and help events are ignored. A failed attempt posts TRUE to the view model's
 * failure LiveData, but only when credentials were requested. Success becomes an AuthResult
 * carrying any crypto object plus an authentication type.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
   public final TextEventHandler eventHandler;

   public BiometricAuthCallback(TextEventHandler eventHandler) {
      this.eventHandler = eventHandler;
   }

   public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
      this.eventHandler.writeText(errorCode, errorMessage);
   }

   public void onAuthenticationFailed() {
      // The handler is cast to ViewModelHolder, which throws ClassCastException for other
      // handlers; the reference can return null, so it is checked before the view model is used.
      Reference viewModelRef = ((ViewModelHolder)this.eventHandler).viewModelRef;
      if (viewModelRef.get() != null && ((PromptViewModel)viewModelRef.get()).isCredentialRequested) {
         PromptViewModel viewModel = (PromptViewModel)viewModelRef.get();
         // The failure LiveData is created lazily, on the first failed attempt that reaches this
         // point.
         if (viewModel.failureState == null) {
            viewModel.failureState = new LiveDataHolder();
         }

         PromptViewModel.postValue(viewModel.failureState, Boolean.TRUE);
      }

   }

   public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
   }

   public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      CryptoWrapper crypto = null;
      // Crypto kinds are tried in the order cipher, signature, MAC, then identity credential (API
      // 30+ only); the first non-null one is wrapped, otherwise crypto stays null.
      if (result != null) {
         BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
         if (cryptoObject != null) {
            Cipher cipher = CryptoExtractor.getCipher(cryptoObject);
            if (cipher != null) {
               crypto = new CryptoWrapper(cipher);
            } else {
               Signature signature = CryptoExtractor.getSignature(cryptoObject);
               if (signature != null) {
                  crypto = new CryptoWrapper(signature);
               } else {
                  Mac mac = CryptoExtractor.getMac(cryptoObject);
                  if (mac != null) {
                     crypto = new CryptoWrapper(mac);
                  } else if (Build.VERSION.SDK_INT >= 30) {
                     IdentityCredential credential = CredentialExtractor.getIdentityCredential(cryptoObject);
                     if (credential != null) {
                        crypto = new CryptoWrapper(credential);
                     }
                  }
               }
            }
         }
      }

      // Type selection: on API 30+ it is read from the result and stays -1 for a null result; on
      // API 29 it stays -1; below 29 it is always 2.
      int sdkInt = Build.VERSION.SDK_INT;
      int authenticationType = -1;
      if (sdkInt >= 30) {
         if (result != null) {
            authenticationType = AuthResultUtils.getAuthenticationType(result);
         }
      } else if (sdkInt != 29) {
         authenticationType = 2;
      }

      AuthResult authResult = new AuthResult(crypto, authenticationType);
      this.eventHandler.onEvent(authResult);
   }
}
