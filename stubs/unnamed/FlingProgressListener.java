// Stand-in for a renamed Compose fling progress callback (told each distance that was scrolled).
package unnamed;

public interface FlingProgressListener {
    void onProgress(float scrolled);
}
