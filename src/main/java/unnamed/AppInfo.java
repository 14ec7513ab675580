/*
 * Immutable holder that pairs the Application with an app name string, both set once in the
 * constructor.
 */
package unnamed;

import android.app.Application;

public final class AppInfo {
    public final Application application;
    public final String appName;

    public AppInfo(Application application, String appName) {
        this.application = application;
        this.appName = appName;
    }
}
