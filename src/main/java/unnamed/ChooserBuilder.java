/*
 * Adds one action per share target found for a text selection to an OnboardingActions list. Each
 * action is labelled with the target's app label and bound to a ShareTargetAction that carries the
 * text, the flag and the range.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class ChooserBuilder {
    public static final TargetOrdering targetComparator = new TargetOrdering((byte) 22);

    public static final void addShareTargets(OnboardingActions onboardingActions, Context context, boolean z, CharSequence charSequence, long j) {
        // A collapsed range or empty text returns before anything is queried or reset.
        if (SelectionRange.isCollapsed(j) || charSequence.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) ShareTargets.query.invoke(context);
        if (!(!list.isEmpty())) {
            return;
        }
        onboardingActions.resetActions();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
            // TargetIndex records the position in the query result, so the entries keep the order
            // that ShareTargets returned.
            TargetIndex targetIndex = new TargetIndex(i);
            String label = resolveInfo.loadLabel(packageManager).toString();
            ShareTargetAction shareTargetAction = new ShareTargetAction(context, resolveInfo, z, charSequence, j);
            EventBinder eventBinder = new EventBinder(label, shareTargetAction, 0, targetIndex);
            onboardingActions.autofillActions.add(eventBinder);
        }
        onboardingActions.resetActions();
    }
}
