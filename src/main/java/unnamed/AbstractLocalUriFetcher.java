/*
 * Loads one value from a local Uri for Glide. loadData asks the subclass's openData to open the
 * Uri through the ContentResolver, stores the result in data and passes it to the callback. A
 * FileNotFoundException is logged only when debug logging is on, then reported through
 * onLoadFailed. cleanup later hands the stored value to closeData, so it closes something only
 * after a successful loadData. Subclasses supply only the opening and closing; cancel does
 * nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches data for a local Uri.
 *
 * @param <T> The type of data that will be loaded.
 */
public abstract class AbstractLocalUriFetcher<T> implements DataFetcher {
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
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            T result = openData(uri, contentResolver);
            // Stored before onDataReady so that cleanup can still find and close the value
            // whatever the callback does next.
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
        T current = (T) data;
        // data is still null when openData threw or loadData never ran, so there is nothing to
        // close.
        if (current == null) return;
        // Close errors are swallowed so cleanup never throws.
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
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract void closeData(T data) throws IOException;

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
