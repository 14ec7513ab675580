/*
 * Holds the WorkManager logger tag, built once when the class initializes.
 */
package unnamed;

public abstract class WorkForegroundLogTag {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
}
