/*
 * Starts an OAuth provider sign-in from a host activity and reports progress through postResult,
 * beginning with a loading state.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

public class OAuthSignInViewModel extends SignInHandlerBase {
    public OAuthSignInViewModel(Application application) {
        super(application);
    }

    @Override
    public final void startSignIn(FirebaseAuth firebaseAuth, AuthHostActivity host, String provider) {
        postResult(ResultState.loading());
        SignInParams firebaseUser = host.getSignInParams();
        final OAuthProvider oAuthProvider = createProvider(provider, firebaseAuth);

        if (firebaseUser != null) {
            AuthSessionManager.getInstance();
            // When the host has sign-in params and AuthSessionManager.canUpgrade approves them,
            // the sign-in runs on the auth returned by authFor(params) with TaskListener and
            // FailureListener. Otherwise it runs directly on firebaseAuth.
            if (AuthSessionManager.canUpgrade(firebaseAuth, firebaseUser)) {
                host.onSignInStarting();

                Task<AuthResult> linkTask = AuthSessionManager.getInstance()
                        .authFor(firebaseUser).startActivityForSignInWithProvider(host, oAuthProvider);

                linkTask.addOnSuccessListener(new TaskListener(12, this, oAuthProvider))
                        .addOnFailureListener(new FailureListener(this, 27));
                // Returning here keeps the plain sign-in below from also starting.
                return;
            }
        }
        // Both paths call onSignInStarting before the sign-in task is created.
        host.onSignInStarting();
        firebaseAuth.startActivityForSignInWithProvider(host, oAuthProvider)
                .addOnSuccessListener(new ProviderTaskListener(this, oAuthProvider, 1))
                .addOnFailureListener(new ProviderTaskListener(this, oAuthProvider, 2));
    }
}
