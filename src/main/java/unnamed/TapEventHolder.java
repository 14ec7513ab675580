/*
 * Holds a reusable pair of MotionEvents, one ACTION_UP and one ACTION_DOWN, both at time zero and
 * position 0,0. It also keeps the executor passed to the constructor.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

public final class TapEventHolder {

	public MotionEvent
		upEvent =
		MotionEvent.obtain(
			0L,
			0L, MotionEvent.ACTION_UP, 0.0F,
			0.0F,
			0),
		downEvent =
			MotionEvent.obtain(
				0L,
				0L, MotionEvent.ACTION_DOWN, 0.0F,
				0.0F,
				0);
	public final ScheduledExecutorService executor;

	public TapEventHolder(ScheduledExecutorService executor) {
		this.executor = executor;
	}
}
