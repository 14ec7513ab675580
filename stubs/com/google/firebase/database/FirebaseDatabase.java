// Stand-in for Firebase Realtime Database: a local tree of values kept in this process; nothing leaves the device.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The tree, flattened: each set value under its slash-separated path. */
    final Map<String, Object> values = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
