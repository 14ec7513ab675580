package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text helpers (kotlin.text.StringsKt) under another name. */
public final class StringTrimmer {
    private StringTrimmer() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
