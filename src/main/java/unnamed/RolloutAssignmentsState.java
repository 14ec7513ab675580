/*
 * Immutable value holding a required set of rollout assignments; equality and hashing depend only
 * on that set.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class RolloutAssignmentsState extends RolloutsState {
    public final Set rolloutAssignments;

    public RolloutAssignmentsState(Set rolloutAssignments) {
        // A null set is rejected in the constructor with a NullPointerException; the following
        // throw null is never reached.
        if (rolloutAssignments != null) {
            this.rolloutAssignments = rolloutAssignments;
        } else {
            Intrinsics.throwJavaNpe("Null rolloutAssignments");
            throw null;
        }
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
    public final Set getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + String.valueOf(this.rolloutAssignments) + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any RolloutsState, not just this class, by comparing through its
        // getter.
        if (!(obj instanceof RolloutsState)) {
            return false;
        }
        RolloutsState rolloutsState = (RolloutsState) obj;
        return this.rolloutAssignments.equals(rolloutsState.getRolloutAssignments());
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps the hash derived only from the set, so equal sets always give
        // equal hashes.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }
}
