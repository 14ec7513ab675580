// Stand-in for Firebase Realtime Database's reference: a path into the local tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    /** Replaces the value at this path, and everything under it. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            database.values.keySet().removeIf(key -> key.startsWith(path + "/"));
            database.values.put(path, value);
        }
        return Tasks.forResult(null);
    }
}
