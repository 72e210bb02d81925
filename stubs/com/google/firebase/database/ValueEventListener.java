// Stand-in for com.google.firebase.database.ValueEventListener: told the value at a location of the
// local Firebase Realtime Database stand-in, on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
