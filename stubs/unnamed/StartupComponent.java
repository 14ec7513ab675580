// Stand-in for Firebase App Check's DefaultFirebaseAppCheck (firebase-appcheck, not served) under
// another name: the app it belongs to, the installed provider (extension) and the token-refresh
// settings, whose defaultApp flag says whether tokens refresh on their own.
package unnamed;

public final class StartupComponent {
    public final ComponentRegistry app;
    public ExtensionImpl extension;
    public final Settings settings = new Settings();

    public StartupComponent(ComponentRegistry app) {
        this.app = app;
    }

    /** App Check's token-refresh manager: only its auto-refresh flag. */
    public static final class Settings {
        public volatile boolean defaultApp;
    }
}
