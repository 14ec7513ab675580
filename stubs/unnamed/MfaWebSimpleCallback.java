// Stand-in for a renamed Firebase Auth internal API call state: the expected response kind, what came back, and how it ended.
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.Executor;

public abstract class MfaWebSimpleCallback {
    public byte responseType;
    public boolean phoneCallbackSent;
    public TokenResponse tokenResponse;
    public AccountInfo accountInfo;
    public AuthUriResponse authUriResponse;
    public PasswordResetResponse passwordResetResponse;
    public ConfigResponse configResponse;
    public AssertionResponse assertionResponse;
    public EventBatch secondFactorInfo;
    public LinkedCredential credential;
    public String email;
    public StatusListener listener;
    /** Where phone verification callbacks are run. */
    public Executor callbackExecutor;
    /** The caller's phone verification callbacks. */
    public VerificationCallback verificationCallbacks;
    public boolean completed;
    public Status failure;

    /** Turns the stored response into the call's result. */
    protected abstract void dispatchResult();

    public void fail(Status status) {
        this.completed = true;
        this.failure = status;
    }

    public static void deliverResult(MfaWebSimpleCallback callback) {
        callback.completed = true;
        callback.dispatchResult();
    }
}
