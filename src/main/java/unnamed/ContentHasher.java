/*
 * Gives equal text the same 32-character hex string (16 digest bytes, two digits each).
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The content fingerprint of a clip's text: the lower-case hex MD5 of its UTF-8 bytes. */
public final class ContentHasher {
    private ContentHasher() {
    }

    public static String hash(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xF drops sign extension: byte 0xAF (-81) gives digits 10 and 15, written
                // "af".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform must provide, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
