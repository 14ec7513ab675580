package unnamed;

import android.content.Context;

/** The floating shortcut's stored settings. */
public final class ShortcutUtils {
    private ShortcutUtils() {}

    /** The sizes offered for the floating shortcut, stored as shown under "floating_window_size". */
    public static final String[] sizeValues = {"Small", "Medium", "Large", "Extra Large"};

    /** The stored action; "OpenApp" when none (an unknown name throws, as in FloatingWindowUtils). */
    public static ShortcutAction readShortcutAction(Context context) {
        String name = SharedPrefsHelper.getString2(context, "shortcut_action", "OpenApp", "default");
        return ShortcutAction.valueOf(name != null ? name : "OpenApp");
    }
}
