// Stand-in for Firebase App Check's PlayIntegrityAppCheckProvider (firebase-appcheck-playintegrity,
// not served) under another name. No Play Integrity service runs here, so it holds only its app.
package unnamed;

public final class ExtensionImpl implements ExtensionApi {
    public final ComponentRegistry app;

    public ExtensionImpl(ComponentRegistry app) {
        this.app = app;
    }
}
