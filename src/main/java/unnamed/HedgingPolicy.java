/*
 * Immutable policy holding an attempt count, a delay in nanoseconds and a set of status codes,
 * stored as a FrozenSet. Equality, hash code and string form all cover these three fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public final class HedgingPolicy {
  public final int maxAttempts;

  public final long hedgingDelayNanos;

  public final FrozenSet nonFatalStatusCodes;

  public HedgingPolicy(
      int maxAttempts,
      long hedgingDelayNanos,
      Set nonFatalStatusCodes) {
    this.maxAttempts = maxAttempts;
    this.hedgingDelayNanos = hedgingDelayNanos;
    Collection collection = (Set) nonFatalStatusCodes;
    int cutoff = FrozenSet.CUTOFF;
    FrozenSet codes;
    // Reuse a full immutable set as is; copy anything else.
    if (!(collection instanceof FrozenSet) || collection instanceof SortedSet
        || (codes = (FrozenSet) collection).isPartialView()) {
      // A SortedSet or partial view is copied even when already frozen; e.g. a HashSet of two
      // codes becomes a new two-element FrozenSet.
      Object[] elements = collection.toArray();
      codes = FrozenSet.construct(elements.length, elements);
    }
    this.nonFatalStatusCodes = codes;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // getClass is compared, not instanceof, so only exact HedgingPolicy instances can be equal.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    HedgingPolicy that = (HedgingPolicy) other;
    return maxAttempts == that.maxAttempts
        && hedgingDelayNanos == that.hedgingDelayNanos
        && ObjectChecks.equal(nonFatalStatusCodes, that.nonFatalStatusCodes);
  }

  @Override
  public int hashCode() {
    // Boxes the three fields into one array so that policies equal under equals produce the same
    // hash.
    return Arrays.hashCode(new Object[]{maxAttempts, hedgingDelayNanos, nonFatalStatusCodes});
  }

  @Override
  public String toString() {
    ToStringFormatter toStringHelper = ObjectHelpers.toStringBuilder(this);
    toStringHelper.add("maxAttempts", String.valueOf(maxAttempts));
    toStringHelper.addLong(hedgingDelayNanos, "hedgingDelayNanos");
    toStringHelper.addObject(nonFatalStatusCodes, "nonFatalStatusCodes");
    return toStringHelper.toString();
  }
}
