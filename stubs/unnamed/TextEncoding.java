// Stand-in for Guava's renamed BaseEncoding (standard padded base64).
package unnamed;

import java.util.Base64;

public final class TextEncoding {
    public static final TextEncoding BASE64 = new TextEncoding();

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
