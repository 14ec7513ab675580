/*
 * Combines an existing string value with an incoming one in one of three ways, chosen by a mode
 * byte. Mode 0 takes the incoming value. Mode 1 keeps the existing value unless it is null. Every
 * other mode trims commas from both sides with stripCommas and joins what is left with a single
 * comma.
 */
package unnamed;

import android.text.TextUtils;

public final class JoinStrategy {

    public static final JoinStrategy REPLACE = new JoinStrategy((byte) 0);
    public static final JoinStrategy KEEP_FIRST = new JoinStrategy((byte) 1);
    public static final JoinStrategy CONCATENATE = new JoinStrategy((byte) 2);
    public final byte mode;

    public JoinStrategy(byte mode) {
        this.mode = mode;
    }

    /**
     * Returns null or empty input unchanged, and returns the same instance when there is nothing
     * to trim. An all-comma input such as ",," ends with start 2 and end 0, so it yields null
     * rather than an empty string.
     */
    public static final String stripCommas(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        int len = input.length();
        int start = 0;
        while (start < input.length() && input.charAt(start) == ',') {
            start++;
        }
        int end = len;
        while (end > 0 && input.charAt(end - 1) == ',') {
            end--;
        }
        if (end < start) {
            return null;
        }
        if (start == 0 && end == input.length()) {
            return input;
        }
        return input.substring(start, end);
    }

    public final String merge(String existing, String incoming) {
        switch (this.mode) {
            case 0:
                return incoming;
            case 1:
                if (existing == null) {
                    existing = incoming;
                }
                return existing;
            // Any mode other than 0 or 1 lands here, e.g. ",a," and "b" give "a,b". If either side
            // trims to null or empty, the other trimmed side is returned on its own, which may
            // itself be null.
            default:
                String existingClean = stripCommas(existing);
                String incomingClean = stripCommas(incoming);
                if (TextUtils.isEmpty(existingClean)) {
                    return incomingClean;
                }
                if (TextUtils.isEmpty(incomingClean)) {
                    return existingClean;
                }
                return new StringBuilder(String.valueOf(existingClean).length() + 1 + String.valueOf(incomingClean).length()).append(existingClean).append(",").append(incomingClean).toString();
        }
    }
}
