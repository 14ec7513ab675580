/*
 * Base64 codec over a 64-character alphabet with '=' as the default padding. Encoding turns whole
 * 3-byte groups into 4 characters and passes the remaining 1 or 2 bytes to d(). Decoding first
 * checks the trimmed length, then writes 1, 2 or 3 bytes for each group of 2, 3 or 4 characters.
 */
package unnamed;

import java.io.IOException;

public final class StandardBase64Codec extends d9c {
    public StandardBase64Codec(String name, String alphabetChars) {
        this(new z8c(name, alphabetChars.toCharArray()), '=');
    }

    @Override
    public final void a(StringBuilder sb, byte[] bytes, int length) throws IOException {
        int index = 0;
        ajc.p(0, length, bytes.length);
        // For example, bytes 0x4D 0x61 0x6E form the chunk 0x4D616E, whose four 6-bit indices are
        // 19, 22, 5 and 46.
        for (int remaining = length; remaining >= 3; remaining -= 3) {
            int chunk = (bytes[index] & 255) << 16 | (bytes[index + 1] & 255) << 8 | (bytes[index + 2] & 255);
            char[] chars = a.b;
            sb.append(chars[chunk >>> 18]);
            sb.append(chars[(chunk >>> 12) & 63]);
            sb.append(chars[(chunk >>> 6) & 63]);
            sb.append(chars[chunk & 63]);
            index += 3;
        }
        // Only a tail of 1 or 2 bytes reaches here, and d() encodes it starting at index.
        if (index < length) {
            d(sb, bytes, index, length - index);
        }
    }

    @Override
    public final d9c c(z8c alphabet, Character paddingChar) {
        return new StandardBase64Codec(alphabet, paddingChar);
    }

    public StandardBase64Codec(z8c alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Rejects any alphabet that does not have exactly 64 characters.
        ajc.f(alphabet.b.length == 64);
    }

    @Override
    public final int b(byte[] bytes, CharSequence charSequence) throws c9c {
        CharSequence trimmed = e(charSequence);
        int length = trimmed.length();
        z8c alphabet = this.a;
        // Lengths whose remainder is not allowed by the alphabet's table are rejected before any
        // byte is written.
        if (!alphabet.h[length % alphabet.e]) {
            int trimmedLength = trimmed.length();
            StringBuilder sb = new StringBuilder(String.valueOf(trimmedLength).length() + 21);
            sb.append("Invalid input length ");
            sb.append(trimmedLength);
            throw new c9c(sb.toString());
        }
        int position = 0;
        int outputIndex = 0;
        // A final group of 2 characters yields 1 byte and a group of 3 yields 2. The result is the
        // number of bytes written, for example 5 for 7 input characters.
        while (position < trimmed.length()) {
            int chunk = alphabet.a(trimmed.charAt(position)) << 18;
            chunk |= alphabet.a(trimmed.charAt(position + 1)) << 12;
            bytes[outputIndex++] = (byte) (chunk >>> 16);
            if (position + 2 < trimmed.length()) {
                chunk |= alphabet.a(trimmed.charAt(position + 2)) << 6;
                bytes[outputIndex++] = (byte) ((chunk >>> 8) & 255);
                if (position + 3 < trimmed.length()) {
                    chunk |= alphabet.a(trimmed.charAt(position + 3));
                    bytes[outputIndex++] = (byte) (chunk & 255);
                    position += 4;
                } else {
                    position += 3;
                }
            } else {
                position += 2;
            }
        }
        return outputIndex;
    }
}
