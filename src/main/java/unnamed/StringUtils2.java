package unnamed;

/** String helpers. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** text with every occurrence of part replaced by replacement; an empty part leaves text as it is. */
    public static String remove(String text, String part, String replacement) {
        if (part.isEmpty()) {
            return text;
        }
        return text.replace(part, replacement);
    }
}
