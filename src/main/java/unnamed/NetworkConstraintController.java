/*
 * Reports a work item's network constraint: hasNetworkSpecifier checks for a NetworkRequest in its
 * constraints, track wraps the constraints in a flow, and isCurrentlyConstrained always answers
 * false.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintController implements WorkConstraintController {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean hasNetworkSpecifier(ConstraintsWork workSpec) {
        // Throws NullPointerException on a null work item before its constraints are read.
        workSpec.getClass();
        return workSpec.constraints.networkRequest() != null;
    }

    @Override
    public final ConstraintFlow track(WorkConstraints constraints) {
        constraints.getClass();
        return CloseReasonParser.createFlow(new CoroutineBlock(constraints, this, null, 23));
    }

    @Override
    public final boolean isCurrentlyConstrained(ConstraintsWork workSpec) {
        // Reports only when a network request is present; both paths still return false.
        if (hasNetworkSpecifier(workSpec)) {
            IllegalStateHelper.report("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }
}
