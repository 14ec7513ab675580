/*
 * Resumes a waiting coroutine continuation with sl7.a when the observed lifecycle owner reaches
 * its started state.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class StartResumeObserver implements DefaultLifecycleObserver {
    public final ResumeContinuation continuation;

    public StartResumeObserver(ResumeContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onStart(p74 owner) {
        this.continuation.resumeWith(sl7.a);
    }
}
