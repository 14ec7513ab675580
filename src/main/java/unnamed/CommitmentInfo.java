/*
 * Reads payment counts from JSON: getInt throws when commitmentPaymentsCount is missing or not an
 * int, while optInt yields 0 for a missing subsequent count.
 */
package unnamed;

import org.json.JSONObject;

public final class CommitmentInfo {
	public final int commitmentPaymentsCount;
	public final int subsequentCommitmentPaymentsCount;

	public CommitmentInfo(JSONObject json) {
		try {
			this.commitmentPaymentsCount = json.getInt("commitmentPaymentsCount");
			this.subsequentCommitmentPaymentsCount = json.optInt("subsequentCommitmentPaymentsCount");
		} catch (Throwable undeclared) {
			// sneakyThrow rethrows the caught checked exception unchanged without declaring it, so
			// the constructor throws the original JSONException.
			throw sneakyThrow(undeclared);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
