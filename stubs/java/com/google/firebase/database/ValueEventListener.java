/* Stand-in for the Firebase Realtime Database, which is not served here (see FirebaseDatabase). */
package com.google.firebase.database;

/** Told the data at a path once when added, and again after each change at or below it. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
