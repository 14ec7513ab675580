/*
 * Reads one column of the first row a content provider returns for a URI, and turns every failure
 * into null. Only the requested column is projected. A null cursor, an empty result or a SQL NULL
 * all give null, and any exception from the query or the read is logged as a warning and
 * swallowed. closeQuietly in the finally block closes the cursor on every path, including the
 * early returns.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * One column of a document's row, as BackupUtils reads a document's MIME type (androidx.documentfile keeps
 * its own such query, DocumentsContractApi19, to its package); null when the row or the column can't be read.
 */
public final class DocumentFileUtils {
    private DocumentFileUtils() {
    }

    public static String queryForString(Context context, Uri uri, String column) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(c);
        }
    }

    /**
     * A RuntimeException from close is swallowed, so closing in the finally block cannot replace
     * the value already being returned; a null cursor is skipped.
     */
    public static void closeQuietly(Cursor c) {
        if (c != null) {
            try {
                c.close();
            } catch (RuntimeException e) {
                // closing is best effort
            }
        }
    }
}
