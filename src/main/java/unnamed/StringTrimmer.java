package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text helpers (kotlin.text.StringsKt) under another name. */
public final class StringTrimmer {
    private StringTrimmer() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The text without trailing whitespace. */
    public static CharSequence trimEnd(CharSequence text) {
        return StringsKt.trimEnd(text);
    }
}
