/*
 * Order matters: actionLabel indexes the shortcut_action_items array by ordinal.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** What a tap on the floating shortcut does; stored by name under "shortcut_action". */
public enum ShortcutAction {
    OpenApp,
    PopupRecent,
    ScreenOcr;

    public static final List<ShortcutAction> entries = Arrays.asList(values());
}
