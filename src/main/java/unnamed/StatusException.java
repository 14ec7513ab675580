package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Checked exception wrapping a Status. Its message is the code, ": " and the status message (or
 * nothing if none), so code 8 with no message gives "8: ".
 */
public class StatusException extends Exception {
    @Deprecated
    protected final Status mStatus;

    public StatusException(Status status) {
        super(new StringBuilder().append(status.getStatusCode()).append(": ").append(status.getStatusMessage() != null ? status.getStatusMessage() : "").toString());
        this.mStatus = status;
    }

    public Status getStatus() {
        return this.mStatus;
    }

    public int getStatusCode() {
        return this.mStatus.getStatusCode();
    }

    @Deprecated
    public String getStatusMessage() {
        return this.mStatus.getStatusMessage();
    }
}
