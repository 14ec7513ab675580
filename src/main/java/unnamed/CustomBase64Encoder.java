/*
 * Encodes bytes as Base64-style text over a caller-supplied 64-character alphabet, padding with
 * '='. The constructor passes the alphabet to the base class and then throws if the alphabet does
 * not hold exactly 64 characters. encodeBlocks turns each full three-byte group into four
 * characters and hands any one- or two-byte tail to the inherited encodeRemainder.
 */
package unnamed;

import java.io.IOException;

public final class CustomBase64Encoder extends BaseEncoder {
    public CustomBase64Encoder(String basePrefix, String alphabet) {
        super(new bub(basePrefix, alphabet.toCharArray()), '=');
        if (alphabet.toCharArray().length != 64) {
            ReportTaskCallback.throwIllegalArgumentDefault();
            throw null;
        }
    }

    @Override
    public final void encodeBlocks(StringBuilder appendable, byte[] input, int inLength) throws IOException {
        Bounds.checkPositionIndexes(0, inLength, input.length);
        int inPos = 0;
        int remaining = inLength;
        while (remaining >= 3) {
            // The three bytes are packed into one 24-bit value and then split into four 6-bit
            // alphabet indexes, e.g. bytes 0x4D 0x61 0x6E give 0x4D616E, whose groups 19, 22, 5
            // and 46 pick the four characters.
            int bits = ((input[inPos] & 0xFF) << 16) | ((input[inPos + 1] & 0xFF) << 8) | (input[inPos + 2] & 0xFF);
            inPos += 3;
            remaining -= 3;
            char[] chars = this.alphabet.b;
            char[] table = this.alphabet.b;
            StringBuilder out = appendable;
            out.append(chars[bits >>> 18]);
            out.append(table[(bits >>> 12) & 0x3F]);
            out.append(table[(bits >>> 6) & 0x3F]);
            out.append(table[bits & 0x3F]);
        }
        if (inPos >= inLength) {
            return;
        }
        encodeRemainder(appendable, input, inPos, inLength - inPos);
    }
}
