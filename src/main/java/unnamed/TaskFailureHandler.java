/*
 * Handles failures of Play services tasks by choosing a recovery path from mMode. Mode 1 is the
 * email flow, mode 0 is the identity-provider flow, and any other value is the linking flow. The
 * owner, payload and extra are stored untyped and cast per mode, so callers must pass objects
 * matching the mode they pick. Collision errors lead to success or to linking credentials. Other
 * errors are mapped through ResultMapper and passed to the owner's onFailure.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureHandler implements OnFailureListener {
    public final Object mPayload;
    public final FlowContext mOwner;
    public final byte mMode;
    public final Object mExtra;

    /**
     * Always selects mode 1. The payload is the email and the extra the password, which onFailure
     * casts back to String.
     */
    public TaskFailureHandler(EmailFlow owner, ProviderUtils providerUtils,
        String payload, String extra) {
        mMode = 1;
        mOwner = owner;
        mPayload = payload;
        mExtra = extra;
    }

    /**
     * The caller picks the mode. Mode 0 needs a SessionStore payload and a SignInResult extra;
     * other non-1 modes need a ProviderSource payload.
     */
    public TaskFailureHandler(FlowContext owner, Object payload, AuthCredential extra, byte mode) {
        mMode = mode;
        mOwner = owner;
        mPayload = payload;
        mExtra = extra;
    }

    @Override
    public final void onFailure(Exception e) {
        byte mode=this.mMode;
        Object extra = this.mExtra;
        Object payload = this.mPayload;
        FlowContext owner = this.mOwner;
        switch (mode) {
            case 1:
            {
                EmailFlow emailFlow = (EmailFlow) owner;
                String email = (String) payload;
                String password = (String) extra;
                if (e instanceof CollisionException) {
                    // In an upgrade flow, a collision is reported as success with a result built
                    // from the stored email and password.
                    if (ProviderUtils.isUpgradeFlow(emailFlow.context, emailFlow.request)) {
                        ArgChecks.checkNotNull(email);
                        ArgChecks.checkNotNull(password);
                        emailFlow.onSuccess(new SignInResult(email, password, null, null, false));
                    } else {
                        Log.w("EmailProviderResponseHa", "Got a collision error during a non-upgrade flow", e);
                        // Outside an upgrade flow, the collision triggers linking for the email.
                        // Its outcome reaches the email flow through the chained success and
                        // failure listeners.
                        CredentialLinker.linkCredential(emailFlow.context, emailFlow.request, email)
                                .continueWithTask(new ReportTaskCallback((byte) 8))
                                .addOnSuccessListener(new EmailLinkSuccessListener(emailFlow, email))
                                .addOnFailureListener(new FlowFailureListener(emailFlow, (byte) 6));
                    }
                } else {
                    emailFlow.onFailure(ResultMapper.map(e));
                }
                break;
            }
            case 0:
            {
                IdpFlow idpFlow = (IdpFlow) owner;
                SessionStore sessionStore = (SessionStore) payload;
                SignInResult signInResult = (SignInResult) extra;
                Application application = idpFlow.application;
                // getClass() throws NullPointerException when the reference is null, so these
                // lines fail fast on a missing application or store.
                application.getClass();

                sessionStore.getClass();
                // The session store is initialized before the outcome is dispatched, whatever the
                // error type.
                SessionStore.initialize(application);
                if (e instanceof CollisionException) {
                    idpFlow.onSuccess(signInResult);
                } else {
                    idpFlow.onFailure(ResultMapper.map(e));
                }
                break;
            }
            default:
            {
                // The starting value 37 is kept when e is not an ApiStatusException or the parse
                // throws. Since it is not 11, it never marks the user invalid.
                int i = 37;
                LinkFlow linkFlow = (LinkFlow) owner;
                ProviderSource providerSource = (ProviderSource) payload;
                AuthCredential authCredential = (AuthCredential) extra;
                // The invalid-user path is taken for InvalidUserException, or for an
                // ApiStatusException whose code parses to 11.
                boolean z = e instanceof InvalidUserException;
                if (e instanceof ApiStatusException) {
                    try {
                        i = ErrorCodes.parseCode(((ApiStatusException) e).statusCode);
                    } catch (IllegalArgumentException unused) {
                    }
                    if (i == 11) {
                        z = true;
                    }
                }
                if (z) {
                    // Any invalid-user case is reported as InvalidArgException(12) instead of the
                    // original exception.
                    linkFlow.onFailure(ResultMapper.map(new InvalidArgException(12)));
                } else if (e instanceof CollisionException) {
                    String email1 = providerSource.getEmail();
                    // Linking needs an email, so a collision without one is reported as an
                    // ordinary mapped failure.
                    if (email1 == null) {
                        linkFlow.onFailure(ResultMapper.map(e));
                    } else {
                        CredentialLinker.linkCredential(linkFlow.context, linkFlow.request, email1)
                        .addOnSuccessListener(new LinkSuccessListener(linkFlow, providerSource, authCredential, (byte) 3))
                        .addOnFailureListener(new TaskFailureListener(linkFlow, (byte) 0));
                    }
                } else {
                    linkFlow.onFailure(ResultMapper.map(e));
                }
                break;
            }
        }
    }
}
