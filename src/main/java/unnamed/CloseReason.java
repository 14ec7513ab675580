/*
 * Value pair of a short close code and a message, equal when both fields match. Its toString shows
 * a known code by its CloseCode.byCode entry.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CloseReason {
    public final String message;
    public final short code;

    public CloseReason(short code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CloseReason)) return false;

        CloseReason other2 = (CloseReason) other;
        return code == other2.code && CoroutineBuilders.areEqual(message, other2.message);
    }

    @Override
    public final int hashCode() {
        int code = Short.hashCode(this.code);
        // Example: code 1000 with message "bye" hashes to "bye".hashCode() + 31000, since
        // Short.hashCode returns the short's own value.
        return this.message.hashCode() + code * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CloseReason(reason=");
        LinkedHashMap entries = CloseCode.byCode;
        Object obj = entries.get(this.code);

        // A code missing from the map prints as its number.
        if (obj == null) {
            obj = Short.valueOf(this.code);
        }

        builder.append(obj);
        builder.append(", message=");
        return StringUtil.appendClosing(builder, this.message, ')');
    }
}
