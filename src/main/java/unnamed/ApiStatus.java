/*
 * Holds a service status result: a numeric code resolved to a StatusCode, an optional message and
 * a request code. Instances compare and hash by all three fields. They are written to a Parcel as
 * numbered fields so they can be passed through Android's parceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class ApiStatus extends ParcelableModel {
    public static final Parcelable.Creator<ApiStatus> CREATOR = new ParcelCreator((byte) 0);
    public final StatusCode errorCode;
    public final String errorMessage;
    public final int requestCode;

    /**
     * Resolves the code eagerly, so an unknown value fails here as an IllegalArgumentException
     * wrapping the UnsupportedStatusException, and no instance is created.
     */
    public ApiStatus(int statusCode, int requestCode, String errorMessage) {
        try {
            this.errorCode = StatusCode.fromCode(statusCode);
        } catch (UnsupportedStatusException e) {
            throw new IllegalArgumentException(e);
        }
        this.errorMessage = errorMessage;
        this.requestCode = requestCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ApiStatus)) {
            return false;
        }
        ApiStatus that = (ApiStatus) obj;
        return Objects.equals(errorCode, that.errorCode)
                && Objects.equals(errorMessage, that.errorMessage)
                && requestCode == that.requestCode;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{errorCode, errorMessage, requestCode});
    }

    @Override
    public final String toString() {
        // Links errorCode onto the builder's tail directly as the first entry. errorMessage is
        // added only when non-null, and requestCode is never printed.
        ToStringBuilder builder = new ToStringBuilder(getClass().getSimpleName(), (byte) 18);
        String code = String.valueOf(errorCode.code);
        ValueEntry entry = new PlainValueEntry((byte) 18, false);
        ((ValueEntry) builder.tail).next = entry;
        builder.tail = entry;
        entry.value = code;
        entry.name = "errorCode";
        String message = this.errorMessage;
        if (message != null) {
            builder.add(message, "errorMessage");
        }
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The size returned by the header call must be passed back to finishObjectHeader after
        // fields 2 to 4 are written.
        int dataSize = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 2, errorCode.code);
        ParcelWriter.writeString(dest, 3, errorMessage);
        ParcelWriter.writeInt(dest, 4, requestCode);
        ParcelWriter.finishObjectHeader(dest, dataSize);
    }
}
