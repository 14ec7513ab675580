package unnamed;

/** String search (kotlin.text contains). */
public final class StringSearch {
    private StringSearch() {
    }

    /** Whether text contains part, optionally ignoring case. */
    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().contains(part);
        }
        return text.toString().toLowerCase(java.util.Locale.ROOT).contains(part.toString().toLowerCase(java.util.Locale.ROOT));
    }
}
