// Stand-in for Firebase Realtime Database's reference: a path into the local tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        // This writes at once on the calling thread and returns a finished task; Firebase
        // completes the task when the server confirms.
        database.write(path, Values.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** The value at this path, as it stands now. */
    public Task<DataSnapshot> get() {
        Object value = Values.copy(database.read(path));
        // At the root the key is empty here; Firebase's root reference has a null key.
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

    /** A query over this path's children in the order of their child of that name. */
    public Query orderByChild(String name) {
        return new Query(this, name);
    }

    /**
     * Runs the handler on the value at this path as it stands, with no other write between; a success writes its
     * data back. The handler is told the outcome with the value then stored.
     */
    public void runTransaction(Transaction.Handler handler, boolean fireLocalEvents) {
        Transaction.Result result;
        synchronized (database) {
            result = handler.doTransaction(new MutableData(new Object[] {Values.copy(database.read(path))}, new String[0]));
            if (result.data != null) database.write(path, result.data.getValue());
        }
        // The handler runs once, on the calling thread, and onComplete follows there with a null
        // error; Firebase may rerun the handler and reports on the main thread.
        handler.onComplete(null, result.data != null, get().getResult());
    }

    /** Hears this path's children, the ones there now in the order given by the comparator. */
    ChildEventListener listen(ChildEventListener listener, java.util.Comparator<Map.Entry<String, Object>> order) {
        synchronized (database) {
            database.listeners.add(new Object[] {path, listener});
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(database.children(path).entrySet());
        children.sort(order);
        Map<String, Object> ordered = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) ordered.put(child.getKey(), child.getValue());
        database.notify(new Handler(Looper.getMainLooper()), path, listener, new LinkedHashMap<>(), ordered);
        return listener;
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
