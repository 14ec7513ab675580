// Stand-in for a Mobile Ads task-success listener (play-services-ads, not served) under another
// name: runs its callback.
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AdsSuccess implements OnSuccessListener<Object> {
    public final Runnable callback;
    public final int kind;

    public AdsSuccess(Runnable callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        callback.run();
    }
}
