package unnamed;

import android.content.Context;

/**
 * The floating-window tutorial. Its screen is not in this build, so it can never be shown: the
 * page marks it handled on first try.
 */
public final class TutorialGuide {
    public static boolean handled;
    public static boolean inProgress;

    private TutorialGuide() {
    }

    public static boolean canShow(Context context) {
        return false;
    }
}
