/* Stand-in for Firebase Auth, which is not served here: a sign-in service is not rebuilt. */
package com.google.firebase.auth;

/** A signed-in account, known by its uid. */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
