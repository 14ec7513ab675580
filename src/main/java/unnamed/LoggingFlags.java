/*
 * Holds one Boolean metadata key, do_not_log_to_logcat, used to tag log calls.
 */
package unnamed;

import com.google.common.flogger.MetadataKey;

public abstract class LoggingFlags {
   public static final MetadataKey DO_NOT_LOG_TO_LOGCAT = MetadataKey.single("do_not_log_to_logcat", Boolean.class);
}
