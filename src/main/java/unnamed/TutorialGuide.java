/*
 * Answers whether the floating-window tutorial may show; canShow ignores its context and always
 * returns false.
 */
package unnamed;

import android.content.Context;

/**
 * The floating-window tutorial. No file of the tree holds its screen or its text, so canShow answers
 * false and the page marks the tutorial handled on its first try.
 */
public final class TutorialGuide {
    /**
     * handled and inProgress are public static flags shared by the whole process; nothing in this
     * class reads or writes them.
     */
    public static boolean handled;
    public static boolean inProgress;

    private TutorialGuide() {
    }

    public static boolean canShow(Context context) {
        return false;
    }
}
