// Stand-in for Firebase Realtime Database: a local tree of values kept in this process; nothing leaves the device.
// Values are kept as Firebase keeps them (maps, strings, longs, doubles, booleans; lists and objects become maps),
// and the child listeners of a path hear each child added or changed under it, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The tree's root. */
    final Map<String, Object> root = new LinkedHashMap<>();
    final List<Object[]> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    @SuppressWarnings("unchecked")
    synchronized Object read(String path) {
        Object node = root;
        for (String name : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(name);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        List<Object[]> heard;
        List<Map<String, Object>> before = new ArrayList<>();
        synchronized (this) {
            heard = new ArrayList<>(listeners);
            for (Object[] entry : heard) before.add(children((String) entry[0]));
            String[] names = segments(path);
            if (names.length == 0) {
                root.clear();
                // A value that is not a map, written at the root, leaves the tree empty here;
                // Firebase stores it as the root's value.
                if (value instanceof Map) root.putAll((Map<String, Object>) value);
            } else {
                Map<String, Object> node = root;
                for (int i = 0; i < names.length - 1; i++) {
                    Object next = node.get(names[i]);
                    if (!(next instanceof Map)) {
                        if (value == null) return;
                        next = new LinkedHashMap<String, Object>();
                        node.put(names[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                if (value == null) node.remove(names[names.length - 1]);
                else node.put(names[names.length - 1], value);
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < heard.size(); i++) {
            Object[] entry = heard.get(i);
            Map<String, Object> after = children((String) entry[0]);
            notify(main, (String) entry[0], (ChildEventListener) entry[1], before.get(i), after);
        }
    }

    synchronized Map<String, Object> children(String path) {
        Object node = read(path);
        Map<String, Object> copy = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) copy.put((String) child.getKey(), Values.copy(child.getValue()));
        }
        return copy;
    }

    /**
     * Removed children are never reported, and the previous child's name is always null; Firebase
     * reports removals and passes the key of the preceding sibling.
     */
    void notify(Handler main, String path, ChildEventListener listener, Map<String, Object> before, Map<String, Object> after) {
        for (Map.Entry<String, Object> child : after.entrySet()) {
            Object old = before.get(child.getKey());
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            if (old == null) {
                main.post(() -> { if (isListening(path, listener)) listener.onChildAdded(snapshot, null); });
            } else if (!Objects.equals(old, child.getValue())) {
                main.post(() -> { if (isListening(path, listener)) listener.onChildChanged(snapshot, null); });
            }
        }
    }

    synchronized boolean isListening(String path, ChildEventListener listener) {
        for (Object[] entry : listeners) {
            if (entry[0].equals(path) && entry[1] == listener) return true;
        }
        return false;
    }
}
