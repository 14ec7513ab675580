/*
 * Turns enum values into fixed text labels and logs them as Firebase Analytics events, each with
 * one parameter; logEvent instead forwards any name and key-value pairs. Every method uses the one
 * FirebaseAnalytics instance obtained when the class is initialized. Each enum-based method
 * switches on the ordinal, builds a one-entry Bundle through BundleUtils.toBundle and passes it to
 * logEvent on that instance.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;

public abstract class AnalyticsEvents {
    /**
     * Resolved once at class initialization from the application returned by
     * CursorUtils.getApplication(), so that application must exist before any method here is first
     * called.
     */
    public static final FirebaseAnalytics analytics =
        FirebaseAnalytics.getInstance(
            CursorUtils.getApplication().getApplicationContext());

    public static final void logCollectEvent(CollectType type) {
        String collectType;
        // Labels follow the declaration order of the enum constants, so reordering them changes
        // what is logged; an unexpected ordinal goes to WhenErrors.noBranchMatched and, if that
        // returns, nothing is logged.
        switch (type.ordinal()) {
            case 0:
                collectType = "context_menu";
                break;
            case 1:
                collectType = "detail_action";
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }

        Bundle bundle = BundleUtils.toBundle(new KeyValuePair[]{new KeyValuePair("collect_type", collectType)});
        analytics.logEvent("collect", bundle);
    }

    public static final void logCreateClipEvent(ClipSource source) {
        String sourceName;
        // For example, the constant with ordinal 2 is logged as source "share" under the
        // create_clip event.
        switch (source.ordinal()) {
            case 0:
                sourceName = "manually";
                break;
            case 1:
                sourceName = "clipboard";
                break;
            case 2:
                sourceName = "share";
                break;
            case 3:
                sourceName = "scan";
                break;
            case 4:
                sourceName = "outside";
                break;
            case 5:
                sourceName = "process_text";
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }

        Bundle bundle = BundleUtils.toBundle(new KeyValuePair[]{new KeyValuePair("source", sourceName)});
        analytics.logEvent("create_clip", bundle);
    }

    public static final void logDeleteEvent(ActionType type) {
        String deleteType;
        switch (type.ordinal()) {
            case 0:
                deleteType = "item_slide";
                break;
            case 1:
                deleteType = "detail_action";
                break;
            case 2:
                deleteType = "multiple_items";
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }

        Bundle bundle = BundleUtils.toBundle(new KeyValuePair[]{new KeyValuePair("delete_type", deleteType)});
        analytics.logEvent("delete", bundle);
    }

    public static final void logEvent(String name, KeyValuePair... params) {
        // The varargs array is copied before conversion, so the Bundle builder works on its own
        // array; calling with no pairs yields an empty copy.
        Bundle bundle = BundleUtils.toBundle((KeyValuePair[])Arrays.copyOf(params, params.length));
        analytics.logEvent(name, bundle);
    }

    public static final void logShareEvent(ShareType type) {
        String shareType;
        switch (type.ordinal()) {
            case 0:
                shareType = "text_content";
                break;
            case 1:
                shareType = "app";
                break;
            case 2:
                shareType = "multiple_text_content";
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }

        Bundle bundle = BundleUtils.toBundle(new KeyValuePair[]{new KeyValuePair("share_type", shareType)});
        analytics.logEvent("share", bundle);
    }
}
