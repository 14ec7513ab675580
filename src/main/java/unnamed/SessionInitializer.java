/*
 * Sets up Firebase Sessions at construction time. After null-checking its inputs and logging, it
 * registers the lifecycle callbacks on the application and hands a gh built from itself and those
 * callbacks to apd.c with i0e.a(coroutineContext). When the context is not an Application, it logs
 * an error and does neither.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class SessionInitializer {
    public final wl2 firebaseApp;
    public final aj6 settings;

    public SessionInitializer(wl2 firebaseApp, aj6 settings, gh1 coroutineContext, yi6 lifecycleCallbacks) {
        // Each getClass() call throws NullPointerException on a null argument, so for null input
        // nothing is stored or registered.
        firebaseApp.getClass();
        settings.getClass();
        coroutineContext.getClass();
        lifecycleCallbacks.getClass();
        this.firebaseApp = firebaseApp;
        this.settings = settings;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions 3.0.7.");
        firebaseApp.b();
        Context applicationContext = firebaseApp.a.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            apd.c(i0e.a(coroutineContext), null, null, new gh(this, lifecycleCallbacks, null, (byte) 8), 3);
            return;
        }
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + String.valueOf(applicationContext.getClass()) + ".");
    }
}
