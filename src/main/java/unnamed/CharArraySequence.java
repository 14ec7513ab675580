/*
 * Exposes a char array as a CharSequence without copying it. The count field starts at the array
 * length and bounds length(), subSequence and toString(); charAt reads the array directly.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    /**
     * Public and mutable. Lowering it shortens length() and the string forms, but it does not
     * limit charAt.
     */
    public int count;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.count = chars.length;
    }

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.count;
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        // The end index is clamped to count. With count 5, subSequence(1, 9) returns the chars at
        // indexes 1 to 4.
        return kotlin.text.StringsKt.concatToString(this.chars, i, Math.min(i2, this.count));
    }

    @Override // java.lang.CharSequence
    public final String toString() {
        return kotlin.text.StringsKt.concatToString(this.chars, 0, Math.min(this.count, this.count));
    }
}
