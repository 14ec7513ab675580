package unnamed;

import android.app.AppOpsManager;

/**
 * type 0 updates an OpActiveState without locking; every other type updates a SyncedOpActiveState
 * under its monitor.
 */
public final class OpActiveListener implements AppOpsManager.OnOpActiveChangedListener {
	
	public final Object target;
	public final byte type;
	
	public OpActiveListener(Object target, byte type)
	{
		this.type = type;
		this.target = target;
	}
	
	@Override
	public void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
		byte type = this.type;
		switch (type) {
			case 0:
		        OpActiveState state = (OpActiveState)this.target;
		    	if (active) {
		    		// activatedAt is written here, and durations below are measured from
		    		// startTime, which is set to the same moment.
		    		state.activatedAt = System.currentTimeMillis();
		    		state.startTime = state.activatedAt;
		            state.active = true;
		        } else {
		            long previousStart = state.startTime;
		            long now = System.currentTimeMillis();
		            // Ignore inactive updates if no active call.
		            if (previousStart > 0) {
		                long startTime = state.startTime;
		                // Example: startTime 1000 and now 1750 give a duration of 750. A clock
		                // that moved backwards keeps the previous duration.
		                if (now >= startTime) {
		                    state.duration = now - startTime;
		                }
		            }
		            state.active = false;
		        }
			break;
			default:
				SyncedOpActiveState state1 = (SyncedOpActiveState)this.target;
				// Readers that lock the same state object see active and duration change together.
				synchronized (state1) {
			        if (active) {
			            // This case the op is active.
			          state1.activatedAt = System.currentTimeMillis();
			          state1.startTime = state1.activatedAt;
			          state1.active = true;
			        } else {
			            long now = System.currentTimeMillis();
			            long startTime = state1.startTime;
			            // Protect against negative duration.
			            if (startTime > 0 && now >= startTime) {
			                state1.duration = now - startTime;
			            }
			            // This case the op is no longer active.
			            state1.active = false;
			        }
			      }
		}
	}
}
