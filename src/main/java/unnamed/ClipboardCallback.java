/*
 * Binder-style interface that reports readiness and delivers a result payload.
 */
package unnamed;

import android.os.IInterface;

public interface ClipboardCallback extends IInterface {
	boolean isReady();

	void onResult(CallbackPayload jsonData);
}
