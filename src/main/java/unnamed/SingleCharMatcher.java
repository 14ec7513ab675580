/*
 * Matches exactly one char and prints itself as CharMatcher.is(...) wrapping a backslash, a u and
 * four uppercase hex digits.
 */
package unnamed;

public final class SingleCharMatcher extends bud {
    public final char character;

    public SingleCharMatcher(char i) {
        this.character = i;
    }

    @Override
    public final boolean b(char i) {
        return i == this.character;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        char c = this.character;
        // Fills the digits right to left, lowest nibble first: for 'A' (0x41) it puts 1 at index
        // 5, 4 at index 4 and 0 at indexes 2 and 3, giving 0041.
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c >>= 4;
        }
        sb.append(String.copyValueOf(cArr));
        sb.append("')");
        return sb.toString();
    }
}
