// Stand-in for the start-up tasks' failure listener (Mobile Ads, Remote Config) under another
// name: logs the failure.
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class AdsFailure implements OnFailureListener {
    public final int kind;

    public AdsFailure(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(kind == 5 ? "FirebaseRemoteConfig" : "Ads", "Task failed", e);
    }
}
