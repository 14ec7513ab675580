// Stand-in for Glide's renamed ThumbnailQuery interface (MediaStore thumbnail lookup by content Uri).
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor get(Uri uri);
}
