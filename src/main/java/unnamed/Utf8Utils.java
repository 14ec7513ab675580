/*
 * Computes the UTF-8 byte length of a string without encoding it. It scans the ASCII prefix
 * cheaply, then adds the extra bytes each wider character needs. It falls back to a real encoding
 * when it meets an unpaired surrogate.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Utils {
    public static final FlagProvider csiServerConfig = new FlagProvider("gads:sdk_csi_server", 4, "https://csi.gstatic.com/csi");

    // Counts the number of bytes the string takes when encoded as UTF-8.
    public static int utf8Length(String str) {
        int length = str.length();
        int i = 0;
        int i2 = 0;
        // Leading ASCII adds nothing beyond the starting count of one byte per char.
        while (i2 < length && str.charAt(i2) < 128) {
            i2++;
        }
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char cCharAt = str.charAt(i2);
            if (cCharAt < 2048) {
                // Adds 1 for chars 128..2047 and 0 for ASCII, since 127 - c is negative exactly
                // when c > 127; for example, 'é' (233) counts 1 + 1 = 2 bytes.
                i3 += (127 - cCharAt) >>> 31;
                i2++;
            } else {
                try {
                    int i4 = Utf8Encoder.state;
                    int length2 = str.length();
                    while (i2 < length2) {
                        char cCharAt2 = str.charAt(i2);
                        if (cCharAt2 < 2048) {
                            i += (127 - cCharAt2) >>> 31;
                        } else {
                            // Chars from 2048 up count 1 + 2 = 3 bytes; a valid surrogate pair
                            // counts 2 + 2 = 4 because the low half is skipped.
                            i += 2;
                            if (cCharAt2 >= 55296 && cCharAt2 <= 57343) {
                                // A code point below 65536 here means the surrogate has no
                                // partner.
                                if (Character.codePointAt(str, i2) < 65536) {
                                    throw new UnpairedSurrogateException(i2, length2);
                                }
                                i2++;
                            }
                        }
                        i2++;
                    }
                    i3 += i;
                } catch (UnpairedSurrogateException unused) {
                    return str.getBytes(StandardCharsets.UTF_8).length;
                }
            }
        }
        // A total below the char count can only come from int overflow; the message reports the
        // true size by adding 2^32 back.
        if (i3 >= length) {
            return i3;
        }
        long j = i3 + 4294967296L;
        StringBuilder sb2 = new StringBuilder(String.valueOf(j).length() + 34);
        sb2.append("UTF-8 length does not fit in int: ");
        sb2.append(j);
        throw new IllegalArgumentException(sb2.toString());
    }

    public abstract void accept(FrameEvent fragmentResultMsg);

    public abstract void process(ProcessedEvent fragmentResultMsg);
}
