/*
 * Serves the directory in root as a documents provider for tests. DocumentsContract's create and
 * delete calls reach call, listing reaches query, and writes reach a file stream registered with
 * Robolectric's shadow resolver. Tests set root before any call, and a document's id is its file
 * name throughout.
 */
package com.ralrofen.ship.clipboard.worker;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A test's document folder (what a user picks as the backup folder): its documents are the files of
 * {@link #root}, named by their document id.
 */
public class FolderProvider extends ContentProvider {
    public static final String AUTHORITY = "com.ralrofen.ship.clipboard.test.folder";
    public static File root;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        Bundle out = new Bundle();
        if (method.equals("android:deleteDocument")) {
            new File(root, DocumentsContract.getDocumentId(uri)).delete();
            return out;
        }
        // Any method other than android:deleteDocument is taken as a create: the display name
        // becomes both the file's name and the new document's id.
        String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        try {
            // An existing file is left as it is, so creating the same name twice reuses that file.
            new File(root, name).createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Uri document = DocumentsContract.buildDocumentUriUsingTree(uri, name);
        // The host's file descriptors are not open to Robolectric on Java 17: the document's stream is handed in.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(document, () -> {
            try {
                // Each open gives a new stream, and FileOutputStream empties the file first.
                return new FileOutputStream(new File(root, name));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        out.putParcelable(DocumentsContract.EXTRA_URI, document);
        return out;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every file of root becomes one row with its name in both columns, in File.list's
        // unspecified order. The projection must have two columns or addRow throws, and selection
        // and sort order are ignored.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String name : root.list()) {
            cursor.addRow(new Object[] {name, name});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
