package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches data for a local Uri.
 *
 * @param <T> The type of data that will be loaded.
 */
public abstract class AbstractLocalUriFetcher<T> implements ResourceFetcher {
    public final Uri uri;
    public final ContentResolver contentResolver;
    public final boolean autoClose;
    public Object data;

    public AbstractLocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean autoClose) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.autoClose = autoClose;
    }

    @Override
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        try {
            // data is stored before onDataReady so that cleanup can close it. Only
            // FileNotFoundException becomes onLoadFailed; any other exception propagates.
            T result = openData(uri, contentResolver);
            data = result;
            callback.onDataReady(result);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        // Closes whatever openData returned. Nothing happens if loading never succeeded, and close
        // failures are swallowed.
        T current = (T) data;
        if (current == null) return;
        try {
            closeData(current);
        } catch (IOException e) {
            // Ignored
        }
    }

    @Override
    public final void cancel() {

    }

    @Override
    public final DataOrigin getDataOrigin() {
        return DataOrigin.LOCAL;
    }

    public abstract void closeData(T data) throws IOException;

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
