// Stand-in for Firebase App Check's provider type (AppCheckProvider, firebase-appcheck, not
// served) under another name: the key under which the app registers its provider.
package unnamed;

public interface ExtensionApi {
}
