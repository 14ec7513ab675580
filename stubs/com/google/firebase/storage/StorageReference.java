// Stand-in for Firebase Storage's reference: a path to a file under FirebaseStorage's folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    private File file() {
        return new File(storage.root, path);
    }

    /** Copies the local file to this path; the snapshot's metadata is the given one with the stored size. */
    public Task<TaskSnapshot> putFile(Uri uri, StorageMetadata metadata) {
        // The returned task is already complete, unlike Firebase, whose upload runs in the
        // background and completes later.
        try {
            file().getParentFile().mkdirs();
            Files.copy(new File(uri.getPath()).toPath(), file().toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e));
        }
        metadata.sizeBytes = file().length();
        return Tasks.forResult(new TaskSnapshot(metadata));
    }

    public Task<Void> delete() {
        if (!file().delete()) return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        return Tasks.forResult(null);
    }

    /** The objects right under this path, and its sub-folders. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>(), prefixes = new ArrayList<>();
        File[] children = file().listFiles();
        if (children != null) {
            for (File child : children) (child.isDirectory() ? prefixes : items).add(child(child.getName()));
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }

    /** Copies the object at this path to the local file. */
    public Task<TaskSnapshot> getFile(Uri uri) {
        if (!file().isFile()) return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        try {
            Files.copy(file().toPath(), new File(uri.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e));
        }
        return Tasks.forResult(new TaskSnapshot(null));
    }

    @Override
    public String toString() {
        return "gs://storage/" + path;
    }

    public static final class TaskSnapshot {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) {
            this.metadata = metadata;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
