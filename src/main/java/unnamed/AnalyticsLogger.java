/*
 * Sends analytics events through one shared FirebaseAnalytics instance created when the class
 * loads. Each typed method turns an enum constant into a fixed string by its ordinal, wraps it as
 * a single EventParam in a Bundle, and logs it under a fixed event name. logEvent does the same
 * for an event name and parameters given by the caller.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrofen.ship.clipboard.ClipApplication;

import java.util.Arrays;

public abstract class AnalyticsLogger {
    /**
     * Obtained from the application context in the static block, and every logging method depends
     * on it, so the application must exist before this class is first used.
     */
    public static final FirebaseAnalytics firebaseAnalytics;

    static {
        // Touches the application class before analytics is set up.
        ClipApplication app = ClipApplication.instance;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(ByteKey.requireApplication().getApplicationContext());
        firebaseAnalytics = instance;
    }

    public static final void logCollect(CollectType collectType) {
        String str;
        // The mapping goes by ordinal, so reordering the CollectType constants changes which
        // string is logged without any compile error.
        int ordinal = collectType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Ordinals outside the handled set never reach logEvent, because the branch
                // returns after this call.
                UnreachableKt.noWhenBranchMatched();
                return;
            } else {
                str = "detail_action";
            }
        } else {
            str = "context_menu";
        }
        Bundle bundle = BundleUtils.bundleOf(new EventParam("collect_type", str));
        firebaseAnalytics.logEvent("collect", bundle);
    }

    public static final void logCreateClip(ClipSource clipSource) {
        String str;
        // For example, a ClipSource whose ordinal is 3 logs the event create_clip with source set
        // to share.
        switch (clipSource.ordinal()) {
            case 0:
                str = "manually";
                break;
            case 1:
                str = "clipboard";
                break;
            case 2:
                str = "clipboard_paste";
                break;
            case 3:
                str = "share";
                break;
            case 4:
                str = "scan";
                break;
            case 5:
                str = "outside";
                break;
            case 6:
                str = "process_text";
                break;
            default:
                UnreachableKt.noWhenBranchMatched();
                return;
        }
        Bundle bundle = BundleUtils.bundleOf(new EventParam("source", str));
        firebaseAnalytics.logEvent("create_clip", bundle);
    }

    public static final void logDelete(SwipeAction swipeAction) {
        String str;
        int ordinal = swipeAction.ordinal();
        if (ordinal == 0) {
            str = "item_slide";
        } else if (ordinal == 1) {
            str = "detail_action";
        } else if (ordinal != 2) {
            UnreachableKt.noWhenBranchMatched();
            return;
        } else {
            str = "multiple_items";
        }
        Bundle bundle = BundleUtils.bundleOf(new EventParam("delete_type", str));
        firebaseAnalytics.logEvent("delete", bundle);
    }

    public static final void logEvent(String str, EventParam... eventParams) {
        // With zero parameters the event is still logged, and the copied array is simply empty.
        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(eventParams, eventParams.length));
        firebaseAnalytics.logEvent(str, bundle);
    }

    public static final void logShare(ShareType shareType) {
        String str;
        // Ordinals 0 through 4 map to the five share_type values, and any other ordinal goes to
        // noWhenBranchMatched.
        int ordinal = shareType.ordinal();
        if (ordinal == 0) {
            str = "text_content";
        } else if (ordinal == 1) {
            str = "image_content";
        } else if (ordinal == 2) {
            str = "app";
        } else if (ordinal == 3) {
            str = "multiple_text_content";
        } else if (ordinal != 4) {
            UnreachableKt.noWhenBranchMatched();
            return;
        } else {
            str = "multiple_content";
        }
        Bundle bundle = BundleUtils.bundleOf(new EventParam("share_type", str));
        firebaseAnalytics.logEvent("share", bundle);
    }
}
