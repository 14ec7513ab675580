// Stand-in for com.google.firebase.FirebaseApp (firebase-common) under another name: the default
// app and its component container. It registers the two components the start asks for, the
// App Check instance (StartupComponent) and the Play Integrity provider (ExtensionApi).
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Object LOCK = new Object();
    private static ComponentRegistry defaultApp;

    public final Context applicationContext;
    public final String name;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    /** FirebaseApp.initializeApp(context): makes the default app once; later calls return it. */
    public static ComponentRegistry initialize(Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                ComponentRegistry app = new ComponentRegistry(appContext, DEFAULT_APP_NAME);
                // Unlike FirebaseApp, which reads its options from resources (giving null when
                // there are none) and builds components from registrars, this stub always creates
                // the app with just these two.
                app.components.put(ExtensionApi.class, new ExtensionImpl(app));
                app.components.put(StartupComponent.class, new StartupComponent(app));
                defaultApp = app;
            }
            return defaultApp;
        }
    }

    /** FirebaseApp.getInstance(): the default app, which must be initialised first. */
    public static ComponentRegistry getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    /** The registered component of that type, or null. */
    public Object get(Class<?> type) {
        synchronized (components) {
            return components.get(type);
        }
    }

    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }
}
