/*
 * Reacts to touch exploration being switched on or off by changing whether the owner's icon view
 * is important for accessibility. It acts only when the owner has a text view and that view's
 * input type is 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener
        implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final IconLayout owner;

    public TouchExplorationListener(IconLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {

        IconLayout owner = this.owner;

        TextView textView = owner.textView;

        if (textView == null) {
            return;
        }

        // Input type 0 is InputType.TYPE_NULL; any other input type leaves the icon as it is.
        if (textView.getInputType() != 0) {
            return;
        }

        // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and IMPORTANT_FOR_ACCESSIBILITY_YES, so
        // the icon is exposed again once exploration is turned off.
        int flag = (enabled) ? 2 : 1;

        // Hide the icon view from accessibility while touch exploration is enabled.
        owner.iconView.setImportantForAccessibility(flag);
    }
}
