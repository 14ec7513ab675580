/*
 * Read-only view of a content payload: source, flags, clip data and the platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
	int getSource();
	int getFlags();
	ClipData getClip();
	ContentInfo getContentInfo();
}
