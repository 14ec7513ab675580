/*
 * Pre-draw listener that waits until the size source reports a size, then unregisters itself and
 * resumes the continuation with that size, guarded by resumed so that this happens once. When the
 * captured observer is no longer alive, the listener is removed from the view's current observer
 * instead, because a dead ViewTreeObserver throws on use. Returning true lets each frame draw.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
	public final PendingContinuation continuation;
	public final ViewTreeObserver observer;
	public final SizeSource holder;

	public boolean resumed;
	@Override
	public final boolean onPreDraw() {
		ImageFetcher size = holder.getSize();
		if (size != null) {
			ViewTreeObserver vto = observer;
			if (vto.isAlive()) {
				vto.removeOnPreDrawListener(this);
			} else {
				holder.view.getViewTreeObserver().removeOnPreDrawListener(this);
			}
			if (!resumed) {
				resumed = true;
				continuation.resumeWith(size);
			}
		}
		return true;
	}

	public PreDrawContinuation(SizeSource holder, ViewTreeObserver observer, PendingContinuation continuation) {
		this.holder = holder;
		this.observer = observer;
		this.continuation = continuation;
	}
}
