/*
 * Value object pairing a backend name with optional payload bytes and a Priority. equals and
 * hashCode compare the payload by content through Arrays, and toString shows it as Base64 with no
 * line breaks, or as empty when null. newBuilder and withPriority make BackendRequest builders
 * whose third field holds the priority and second the payload.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {

    public final byte[] payload;

    public final Priority priority;

    public static BackendRequest newBuilder() {
        BackendRequest requestBuilder = new BackendRequest(6, false);
        requestBuilder.third = Priority.DEFAULT;
        return requestBuilder;
    }

    public final TransportContext withPriority(Priority priority) {
        BackendRequest requestBuilder = newBuilder();
        requestBuilder.setBackendName(this.backendName);
        // A null priority is reported through Checks.nullPointer, and null is returned if that
        // call does not throw.
        if (priority != null) {
            requestBuilder.third = priority;
            requestBuilder.second = this.payload;
            return requestBuilder.build();
        } else {
            Checks.nullPointer("Null priority");
            return null;
        }
    }

    public final String backendName;

    public TransportContext(
        String backendName,
        byte[] payload,
        Priority priority
    ) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TransportContext)) {
            return false;
        }
        TransportContext other2 = (TransportContext) other;
        return (this.backendName.equals(other2.backendName)
            && Arrays.equals(this.payload, other2.payload)
            && this.priority.equals(other2.priority));
    }

    public final int hashCode() {
        // Mixes the three field hashes in the order equals compares them, so equal contexts hash
        // alike; a null payload contributes 0.
        return ((((this.backendName.hashCode() ^ 1000003)
            * 1000003)
            ^ Arrays.hashCode(this.payload))
            * 1000003)
            ^ this.priority.hashCode();
    }

    public String toString() {
        byte[] bArr = this.payload;
        return "TransportContext(" + this.backendName + ", " + this.priority + ", " + (bArr == null ? "" : Base64.encodeToString(bArr, 2)) + ")";
    }
}
