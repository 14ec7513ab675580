// Stand-in for Firebase Realtime Database's child listener (firebase-database, not served).
package com.google.firebase.database;

/**
 * Firebase's interface also has onChildRemoved, onChildMoved and onCancelled.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);
}
