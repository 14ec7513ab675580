/*
 * Static helper whose isNullOrEmpty treats null and zero-length strings as empty, while
 * whitespace-only strings count as non-empty.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class StringUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(StringUtils.class.getName());
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
