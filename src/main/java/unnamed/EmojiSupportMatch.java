/*
 * Wraps an int code with value equality. toString names codes 0, 1 and 2 and shows any other code
 * as Invalid.
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int i) {
        this.value = i;
    }

    public static String describeValue(int i) {
        // Any code outside 0 to 2 is described numerically; for example, 5 gives
        // "Invalid(value=5)".
        return i == 0 ? "EmojiSupportMatch.Default" : i == 1 ? "EmojiSupportMatch.None" : i == 2 ? "EmojiSupportMatch.All" : "Invalid(value=" + i + ")";
    }

    public boolean equals(Object obj) {
        if (obj instanceof EmojiSupportMatch) {
            return this.value == ((EmojiSupportMatch) obj).value;
        }
        return false;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return describeValue(this.value);
    }
}
