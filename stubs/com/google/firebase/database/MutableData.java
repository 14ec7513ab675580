// Stand-in for Firebase Realtime Database's transaction data: a copy of a path's value that the handler changes.
package com.google.firebase.database;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableData {
    private final Object[] root;
    private final String[] path;

    MutableData(Object[] root, String[] path) {
        this.root = root;
        this.path = path;
    }

    public MutableData child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        // Here a name with slashes is kept as one key; Firebase's child() takes a relative path.
        childPath[path.length] = name;
        return new MutableData(root, childPath);
    }

    public Object getValue() {
        Object node = root[0];
        for (String name : path) node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        return node;
    }

    public <T> T getValue(Class<T> type) {
        return Values.fromTree(Values.copy(getValue()), type);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Object tree = Values.toTree(value);
        if (path.length == 0) {
            root[0] = tree;
            return;
        }
        if (!(root[0] instanceof Map)) root[0] = new LinkedHashMap<String, Object>();
        Map<String, Object> node = (Map<String, Object>) root[0];
        for (int i = 0; i < path.length - 1; i++) {
            Object next = node.get(path[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(path[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (tree == null) node.remove(path[path.length - 1]);
        else node.put(path[path.length - 1], tree);
    }
}
