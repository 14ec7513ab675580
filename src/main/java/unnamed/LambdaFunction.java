/*
 * Gives ErrorClassifier two small functions chosen by kind; any kind other than 7 is read as a
 * regex match.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument functions of ErrorClassifier: kind 7 a throwable's cause; kind 8 the HTTP status
 * code a match of ErrorClassifier.HTTP_ERROR_PATTERN captured (its first non-null group), or null.
 */
public final class LambdaFunction implements Function1<Object, Object> {
    private final byte kind;

    public LambdaFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 7) {
            return ((Throwable) value).getCause();
        }
        java.util.regex.MatchResult match = (java.util.regex.MatchResult) value;
        // Groups start at 1 because group 0 is the whole match; e.g. groups (null, "503") give
        // 503. The first non-null group decides: a non-numeric one gives null without trying later
        // groups.
        for (int group = 1; group <= match.groupCount(); group++) {
            String code = match.group(group);
            if (code != null) {
                try {
                    return Integer.valueOf(code);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
