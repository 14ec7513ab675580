/*
 * Decodes Base64 text into bytes using Base64Alphabet.DECODE_TABLE, where a non-negative entry is
 * a 6-bit digit and a negative entry marks a character to skip or padding. A fast loop handles
 * whole groups of four digits, and a per-character state machine handles the rest: skipped
 * characters, padding and a short last group. Malformed input ends in
 * Preconditions4.argumentError. Otherwise the result is an array holding exactly the decoded
 * bytes.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Decoder {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] decode(String str) {
        byte[] bytes = str.getBytes(UTF_8);
        int length = bytes.length;
        // Upper bound on output size: every four characters give at most three bytes, so 8
        // characters reserve 6 bytes, and skipped characters only lower the real count.
        int capacity = length * 3 / 4;
        byte[] output = new byte[capacity];
        int index = 0;
        int state = 0;
        int value = 0;
        int outIndex = 0;
        while (true) {
            input: {
                if (index < length) {
                    int[] table = Base64Alphabet.DECODE_TABLE;
                    if (state == 0) {
                        // Fast path over whole groups of four valid characters
                        while (true) {
                            int groupEnd = index + 4;
                            if (groupEnd > length) {
                                break;
                            }
                            // A negative table entry keeps its sign bit after the shift, so the OR
                            // is negative if any of the four characters is not a digit, which
                            // sends that group to the slow path below.
                            value = table[bytes[index] & 0xff] << 18 | table[bytes[index + 1] & 0xff] << 12
                                    | table[bytes[index + 2] & 0xff] << 6 | table[bytes[index + 3] & 0xff];
                            if (value < 0) {
                                break;
                            }
                            output[outIndex + 2] = (byte) value;
                            output[outIndex + 1] = (byte) (value >> 8);
                            output[outIndex] = (byte) (value >> 16);
                            outIndex += 3;
                            index = groupEnd;
                        }
                        state = 0;
                        if (index >= length) {
                            break input;
                        }
                    }
                    int next = index + 1;
                    // Negative table entries: -1 is skipped, -2 ends the data (padding)
                    int digit = table[bytes[index] & 0xff];
                    // state counts the digits in the current group (0 to 3). State 4 means one
                    // padding character followed two digits, and state 5 means the data has ended,
                    // so after it only skipped characters are allowed.
                    if (state == 0) {
                        if (digit >= 0) {
                            state++;
                            value = digit;
                        } else if (digit != -1) {
                            break;
                        }
                    } else if (state == 1) {
                        if (digit >= 0) {
                            state++;
                            value = value << 6 | digit;
                        } else if (digit != -1) {
                            break;
                        }
                    } else if (state == 2) {
                        if (digit >= 0) {
                            state++;
                            value = value << 6 | digit;
                        } else if (digit == -2) {
                            // Two digits hold 12 bits: the top 8 form one byte and the low 4 are
                            // discarded.
                            output[outIndex] = (byte) (value >> 4);
                            state = 4;
                            outIndex++;
                        } else if (digit != -1) {
                            break;
                        }
                    } else if (state == 3) {
                        if (digit >= 0) {
                            value = value << 6 | digit;
                            output[outIndex + 2] = (byte) value;
                            output[outIndex + 1] = (byte) (value >> 8);
                            output[outIndex] = (byte) (value >> 16);
                            outIndex += 3;
                            state = 0;
                        } else if (digit == -2) {
                            // Three digits hold 18 bits: shifting by 10 and by 2 gives two bytes
                            // and drops the low 2 bits.
                            output[outIndex + 1] = (byte) (value >> 2);
                            output[outIndex] = (byte) (value >> 10);
                            outIndex += 2;
                            state = 5;
                        } else if (digit != -1) {
                            break;
                        }
                    } else if (state == 4) {
                        if (digit == -2) {
                            state++;
                        } else if (digit != -1) {
                            break;
                        }
                    } else if (state == 5 && digit != -1) {
                        break;
                    }
                    index = next;
                    continue;
                }
            }
            // Input that ends after one digit, or after a single padding that needed a second,
            // cannot form a byte and is rejected.
            if (state == 1 || state == 4) {
                break;
            }
            // A last group without padding is accepted and decoded the same way as a padded one.
            if (state == 2) {
                output[outIndex] = (byte) (value >> 4);
                outIndex++;
            } else if (state == 3) {
                output[outIndex] = (byte) (value >> 10);
                output[outIndex + 1] = (byte) (value >> 2);
                outIndex += 2;
            }
            // A four-character input ending in one padding character has capacity 3 but writes
            // only 2 bytes, so a 2-byte copy is returned; an exact fit returns the buffer itself.
            if (outIndex == capacity) {
                return output;
            }
            byte[] trimmed = new byte[outIndex];
            System.arraycopy(output, 0, trimmed, 0, outIndex);
            return trimmed;
        }
        // Reached only by a break out of the loop on an unexpected table entry or an incomplete
        // ending.
        Preconditions4.argumentError("");
        return null;
    }
}
