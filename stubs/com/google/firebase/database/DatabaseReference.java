// Stand-in for Firebase Realtime Database's reference: a path into the local tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;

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

    /** Replaces the value at this path, and everything under it; null removes it. */
    public Task<Void> setValue(Object value) {
        database.write(path, Values.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** The value at this path, as it stands now. */
    public Task<DataSnapshot> get() {
        Object value = Values.copy(database.read(path));
        return Tasks.forResult(new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), value));
    }

    /** The listener hears each child there now as added, then each later change under this path. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        synchronized (database) {
            database.listeners.add(new Object[] {path, listener});
        }
        database.notify(new Handler(Looper.getMainLooper()), path, listener, new LinkedHashMap<>(), database.children(path));
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            database.listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
        }
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
